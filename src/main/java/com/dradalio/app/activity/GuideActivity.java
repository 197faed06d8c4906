/*
 * Runs a three-image guide in a ViewPager whose pages are built from the guideRes array. The
 * confirm button stays hidden until the last page is selected; tapping it routes to the main
 * activity and closes the guide.
 */
package com.dradalio.app.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dradalio.app.R;
import com.belmeria.core.base.activity.BaseActivityImpl;
import com.belmeria.core.router.ARouterUtils;
import com.belmeria.core.view.ConfirmTextView;

@Route(path = "/app/GuideActivity")
public class GuideActivity extends BaseActivityImpl {

    @BindView(R.id.vp)
    ViewPager mVp;
    @BindView(R.id.confirm)
    ConfirmTextView mConfirm;

    /**
     * Order here is page order; the array length sets the page count and which page counts as the
     * last.
     */
    private int[] guideRes = {R.mipmap.img_guide1, R.mipmap.img_guide2, R.mipmap.img_guide3};

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        mConfirm.setEnableClcik(true);
        // Hidden at start because onPageSelected is not called for the initial page 0.
        mConfirm.setVisibility(View.GONE);
        mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouterUtils.startWithActivity(mActivity, "/app/MainActivity");
                // Finishing removes the guide, so Back from the main screen does not return to it.
                finish();
            }
        });
        mVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // With three images the button appears only at index 2 and hides again when
                // swiping back.
                if (position == guideRes.length - 1) {
                    mConfirm.setVisibility(View.VISIBLE);
                } else {
                    mConfirm.setVisibility(View.GONE);
                }
            }
        });

        mVp.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return guideRes.length;
            }

            @Override
            @NonNull
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // A fresh ImageView per page; FIT_XY stretches the image to the page without
                // keeping its aspect ratio.
                ImageView imageView = new ImageView(mActivity);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setImageResource(guideRes[position]);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removes exactly the view added in instantiateItem, which is also the key object
                // it returned.
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
                // Identity works because instantiateItem returns the page view itself as its key.
                return view == o;
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_guide;
    }
}
