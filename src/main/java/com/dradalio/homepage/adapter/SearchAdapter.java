/*
 * Binds search results into a multi-type quick adapter in which item types 1 to 5 all use the same
 * right-image row layout. For each item, convert fills in the title, publish time, author and
 * watch count. It then loads the first comma-separated entry of the image string into the row's
 * image view, or clears the image view when that string is empty. The five switch cases repeat
 * identical binding code, so a change to the row must be made in each case. An item type outside 1
 * to 5 matches no case, and nothing is bound.
 */
package com.dradalio.homepage.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradalio.homepage.R;
import com.dradalio.homepage.bean.InformationListBeans;
import com.belmeria.core.constants.HttpConstants;
import com.belmeria.core.loadpic.PicConfig;
import com.belmeria.core.loadpic.PicLoader;

import java.util.List;

public class SearchAdapter extends BaseMultiItemQuickAdapter<InformationListBeans, BaseViewHolder> {

    public SearchAdapter(List<InformationListBeans> data) {
        super(data);
        // The item type reported by each bean picks the layout; all five types map to the same
        // layout, and the bind code treats them alike.
        addItemType(1, R.layout.item_rightimage);
        addItemType(2, R.layout.item_rightimage);
        addItemType(3, R.layout.item_rightimage);
        addItemType(4, R.layout.item_rightimage);
        addItemType(5, R.layout.item_rightimage);
    }

    @Override
    protected void convert(BaseViewHolder helper, InformationListBeans item) {
        ImageView iv;

        // getImages must not return null, because split and isEmpty are called on it; for
        // "a.jpg,b.jpg" split gives two entries and only "a.jpg" is shown.
        String img = item.getImages();
        final String[] split = img.split(",");

        switch (item.getItemType()) {
            case 1:
                 // Appending an empty string turns the count into text, so the CharSequence
                 // overload of setText is used instead of the one that treats an int as a string
                 // resource id.
                 helper.setText(R.id.tv_title,item.getTitle()).setText(R.id.tv_publishtime, item.getPublishTime())
                        .setText(R.id.tv_author, item.getAuthor()).setText(R.id.tv_collection, item.getWatchCount() + "");
                // With an empty image string no load is started. The image view is cleared instead,
                // so a recycled row does not keep the image from its previous item.
                if (!img.isEmpty()) {
                    iv =helper.getView(R.id.iv);
                    // The first path goes through getShowPhoto and then getNetLoadPath; the row
                    // shows gray while loading and a red colour if the load fails.
                    PicLoader.getInstance().loadPic(iv.getContext(), new PicConfig.Builder()
                            .setUrl(HttpConstants.getNetLoadPath(HttpConstants.getShowPhoto(split[0])))
                            .setPlaceHolder(R.color.gray)
                            .setError(R.color.main_top_red)
                            .setImageView(iv).build()
                    );
                } else {
                    helper.setImageDrawable(R.id.iv, null);
                }
                break;

            // Cases 2 to 5 repeat case 1 exactly, field for field.
            case 2:
                helper.setText(R.id.tv_title,item.getTitle()).setText(R.id.tv_publishtime, item.getPublishTime())
                        .setText(R.id.tv_author, item.getAuthor()).setText(R.id.tv_collection, item.getWatchCount() + "");
                if (!img.isEmpty()) {
                    iv = helper.getView(R.id.iv);
                    PicLoader.getInstance().loadPic(iv.getContext(), new PicConfig.Builder()
                            .setUrl(HttpConstants.getNetLoadPath(HttpConstants.getShowPhoto(split[0])))
                            .setPlaceHolder(R.color.gray)
                            .setError(R.color.main_top_red)
                            .setImageView(iv).build());
                } else {
                    helper.setImageDrawable(R.id.iv, null);
                }
                break;
            case 3:
                helper.setText(R.id.tv_title,item.getTitle()).setText(R.id.tv_publishtime, item.getPublishTime())
                        .setText(R.id.tv_author, item.getAuthor()).setText(R.id.tv_collection, item.getWatchCount() + "");
                if (!img.isEmpty()) {
                    iv = helper.getView(R.id.iv);
                    PicLoader.getInstance().loadPic(iv.getContext(), new PicConfig.Builder()
                            .setUrl(HttpConstants.getNetLoadPath(HttpConstants.getShowPhoto(split[0])))
                            .setPlaceHolder(R.color.gray)
                            .setError(R.color.main_top_red)
                            .setImageView(iv).build());
                } else {
                    helper.setImageDrawable(R.id.iv, null);
                }
                break;
            case 4:
                helper.setText(R.id.tv_title,item.getTitle()).setText(R.id.tv_publishtime, item.getPublishTime())
                        .setText(R.id.tv_author, item.getAuthor()).setText(R.id.tv_collection, item.getWatchCount() + "");
                if (!img.isEmpty()) {
                    iv = helper.getView(R.id.iv);
                    PicLoader.getInstance().loadPic(iv.getContext(), new PicConfig.Builder()
                            .setUrl(HttpConstants.getNetLoadPath(HttpConstants.getShowPhoto(split[0])))
                            .setPlaceHolder(R.color.gray)
                            .setError(R.color.main_top_red)
                            .setImageView(iv).build());
                } else {
                    helper.setImageDrawable(R.id.iv, null);
                }
                break;
            case 5:
                helper.setText(R.id.tv_title,item.getTitle()).setText(R.id.tv_publishtime, item.getPublishTime())
                        .setText(R.id.tv_author, item.getAuthor()).setText(R.id.tv_collection, item.getWatchCount() + "");
                if (!img.isEmpty()) {
                    iv = helper.getView(R.id.iv);
                    PicLoader.getInstance().loadPic(iv.getContext(), new PicConfig.Builder()
                            .setUrl(HttpConstants.getNetLoadPath(HttpConstants.getShowPhoto(split[0])))
                            .setPlaceHolder(R.color.gray)
                            .setError(R.color.main_top_red)
                            .setImageView(iv).build());
                } else {
                    helper.setImageDrawable(R.id.iv, null);
                }
                break;
        }


    }
}
