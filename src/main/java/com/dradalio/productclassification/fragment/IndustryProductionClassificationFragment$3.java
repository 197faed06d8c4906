/*
 * Listens to the fragment's vertical tab layout and rebuilds the right-hand list for the chosen
 * industry. A select or a reselect stores the position in fragment.lastProductIndex, takes that
 * bean from mProductIndexList, clears isRefresh and submits a flat list of typed rows to
 * fragment.mAdapter, whose view types 0 to 4 the fragment registers. Reselection runs the same
 * steps, but only through a closure handed to ViewSingleClickAspectJ.singleClick, built from
 * join-point data set up when the class loads.
 */
package com.dradalio.productclassification.fragment;

import com.dradalio.productclassification.bean.IndustryBean;
import com.belmeria.baseui.view.verticalindicator.VerticalTabLayout;
import com.belmeria.baseui.view.verticalindicator.widget.TabView;
import com.belmeria.core.aspectj.singleclick.ViewSingleClick;
import com.belmeria.core.aspectj.singleclick.ViewSingleClickAspectJ;
import com.belmeria.core.utils.log.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class IndustryProductionClassificationFragment$3 implements VerticalTabLayout.OnTabSelectedListener {
    /**
     * Describes the onTabReselected execution join point; built once in the static initializer so
     * every onTabReselected call can make its JoinPoint from it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    final IndustryProductionClassificationFragment fragment;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("IndustryProductionClassificationFragment.java", IndustryProductionClassificationFragment$3.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onTabReselected",
                        "com.dradalio.productclassification.fragment.IndustryProductionClassificationFragment$3",
                        "com.belmeria.baseui.view.verticalindicator.widget.TabView:int", "tabView:i", "", "void"), 257);
    }

    IndustryProductionClassificationFragment$3(IndustryProductionClassificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabView tab, int position) {
        LogUtils.i("tag", "onTabSelected===" + position);
        // The position must be a valid index into mProductIndexList, otherwise get throws
        // IndexOutOfBoundsException; findAllScene later reuses the stored index as the first
        // selected tab.
        fragment.lastProductIndex = position;
        fragment.productIndexBean = fragment.mProductIndexList.get(fragment.lastProductIndex);
        fragment.isRefresh = false;
        List<IndustryBean> subScenes = fragment.productIndexBean.getSubScenes();
        List<IndustryBean.XTYSBean> systemAdvantages = fragment.productIndexBean.getSystemAdvantages();
        List<IndustryBean> list = new ArrayList<>();

        // Only when both lists are null or empty does the adapter get a single type-0 no-data row,
        // and the list is then not scrolled.
        if ((subScenes == null || subScenes.size() == 0) && (systemAdvantages == null || systemAdvantages.size() == 0)) {
            IndustryBean industryBean = new IndustryBean();
            industryBean.setViewType(0);
            list.add(industryBean);

            fragment.mAdapter.submitList(list);
        } else {
            // Example: 3 system advantages and 2 sub-scenes give five rows: a type 1 header, one
            // type 2 row holding all 3 advantages, a type 3 header, then the two sub-scenes as
            // type 4.
            if (systemAdvantages != null && systemAdvantages.size() > 0) {
                IndustryBean industryBean = new IndustryBean();
                industryBean.setViewType(1);
                list.add(industryBean);

                IndustryBean industryBean1 = new IndustryBean();
                industryBean1.setViewType(2);
                industryBean1.setSystemAdvantages(systemAdvantages);
                list.add(industryBean1);
            }
            if (subScenes != null && subScenes.size() > 0) {
                IndustryBean industryBean = new IndustryBean();
                industryBean.setViewType(3);
                list.add(industryBean);
                // The sub-scene objects themselves are retagged as type 4 and added directly, so
                // each row keeps its own id for the click handler that looks scenes up by id.
                for (int i = 0; i < subScenes.size(); i++) {
                    IndustryBean products = subScenes.get(i);
                    products.setViewType(4);
                }
                list.addAll(subScenes);
            }
            fragment.mAdapter.submitList(list);
            // Returns to the top so a new tab's rows do not open at the previous scroll offset.
            fragment.mRcv.scrollToPosition(0);
        }
    }

    /**
     * Body of onTabReselected, reached only through AjcClosure1.run; it repeats the onTabSelected
     * steps on listener instead of this, so both paths build the same rows.
     */
    static final void onTabReselected_aroundBody0(IndustryProductionClassificationFragment$3 listener, TabView tab, int position, JoinPoint joinPoint) {
        LogUtils.i("tag", "onTabReselected===" + position);
        /*
         * 1:显示系统优势title
         * 2:展示系统优势内容
         * 3:场景-title
         * 4:查看全部-下面的场景列表
         * */
        listener.fragment.lastProductIndex = position;
        listener.fragment.productIndexBean = listener.fragment.mProductIndexList.get(listener.fragment.lastProductIndex);
        listener.fragment.isRefresh = false;
        List<IndustryBean> subScenes = listener.fragment.productIndexBean.getSubScenes();
        List<IndustryBean.XTYSBean> systemAdvantages = listener.fragment.productIndexBean.getSystemAdvantages();
        List<IndustryBean> list = new ArrayList<>();
        if ((subScenes == null || subScenes.size() == 0) && (systemAdvantages == null || systemAdvantages.size() == 0)) {
            IndustryBean industryBean = new IndustryBean();
            industryBean.setViewType(0);
            list.add(industryBean);
            listener.fragment.mAdapter.submitList(list);
        } else {
            if (systemAdvantages != null && systemAdvantages.size() > 0) {
                IndustryBean industryBean = new IndustryBean();
                industryBean.setViewType(1);
                list.add(industryBean);

                IndustryBean industryBean1 = new IndustryBean();
                industryBean1.setViewType(2);
                industryBean1.setSystemAdvantages(systemAdvantages);
                list.add(industryBean1);
            }
            if (subScenes != null && subScenes.size() > 0) {
                IndustryBean industryBean = new IndustryBean();
                industryBean.setViewType(3);
                list.add(industryBean);
                for (int i = 0; i < subScenes.size(); i++) {
                    IndustryBean products = subScenes.get(i);
                    products.setViewType(4);
                }
                list.addAll(subScenes);
            }
            listener.fragment.mAdapter.submitList(list);

            listener.fragment.mRcv.scrollToPosition(0);
        }
    }

    @Override
    @ViewSingleClick
    public void onTabReselected(TabView tab, int position) {
        try {
            // Builds the runtime join point from ajc$tjp_0, with this as both caller and target
            // and the boxed position as argument.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, tab, Conversions.intObject(position));
            ViewSingleClickAspectJ aspect = ViewSingleClickAspectJ.aspectOf();
            Object[] args = {this, tab, Conversions.intObject(position), joinPoint};
            aspect.singleClick(new IndustryProductionClassificationFragment$3$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Anything thrown by the aspect or the body leaves unchanged, including checked
            // throwables that onTabReselected cannot declare.
            throw rethrow(throwable);
        }
    }

    //将异常原样抛出，不做包装
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so this throws the original object with no wrapping; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
