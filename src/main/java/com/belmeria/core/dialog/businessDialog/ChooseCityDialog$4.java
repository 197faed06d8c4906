/*
 * Runs a tap on the path strip through ViewSingleClickAspectJ before the real handler. onItemClick
 * packs itself and its arguments into a join point and calls the advice method. The advice finds
 * the first View argument, reads @ViewSingleClick from onItemClick, and runs
 * onItemClick_aroundBody0 only when ClickUtils does not report a repeat for that view id. The
 * handler reads and changes state owned by the enclosing ChooseCityDialog: both adapters and
 * allCityList.
 */
package com.belmeria.core.dialog.businessDialog;

import android.text.TextUtils;
import android.view.View;

import com.coder.zzq.smartshow.toast.SmartToast;
import com.belmeria.core.aspectj.singleclick.ViewSingleClick;
import com.belmeria.core.aspectj.singleclick.ViewSingleClickAspectJ;
import com.belmeria.core.base.OnItemClickListener;
import com.belmeria.core.bean.CityBean;
import com.belmeria.core.utils.ClickUtils;
import com.belmeria.core.utils.CommonUtils;
import com.belmeria.core.utils.log.LogUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Handles taps on the chosen path row. It returns to the tapped city's level and drops the tapped
 * entry and every deeper one, with a guard against repeated clicks.
 */
class ChooseCityDialog$4 implements OnItemClickListener {
  /**
   * Describes the execution of onItemClick; it is built once in the static initializer and reused
   * for every join point made in onItemClick.
   */
  private static JoinPoint.StaticPart ajc$tjp_0;
  final ChooseCityDialog this$0;

  ChooseCityDialog$4(ChooseCityDialog chooseCityDialog) {
    this.this$0 = chooseCityDialog;
  }

  static {
    ajc$preClinit();
  }

  private static void ajc$preClinit() {
    org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("ChooseCityDialog.java", ChooseCityDialog$4.class);
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.belmeria.core.dialog.businessDialog.ChooseCityDialog$4", "android.view.View:int", "view:position", "", "void"), 128);
  }

  @Override
  @ViewSingleClick
  public void onItemClick(View view, int i) {
    // The position is boxed so that getArgs in the advice returns both arguments as objects, which
    // it then searches for the View.
    JoinPoint secjp = Factory.makeJP(ajc$tjp_0, this, this, view, Conversions.intObject(i));
    onItemClick_aroundBody1$advice(this, view, i, secjp, ViewSingleClickAspectJ.aspectOf(), (ProceedingJoinPoint) secjp);
  }

  private static final void onItemClick_aroundBody0(ChooseCityDialog$4 ajc$this, View view, int i, JoinPoint joinPoint) {
    CityBean data = ajc$this.this$0.mCitySelectAdapter.getData(i);
    // Tapping the placeholder entry does nothing, because it has no level to return to.
    if (!TextUtils.equals(data.getId(), "-1000")) {
      List<CityBean> list = new ArrayList<>();
      // Collects every node in the tree whose pid equals the tapped entry's pid, so the list shows
      // the level that entry belongs to.
      ajc$this.this$0.findParentCitybean(data, ajc$this.this$0.allCityList, list);
      // If no sibling is found, neither list changes.
      if (CommonUtils.isListNotEmpty(list)) {
        ajc$this.this$0.mCityListAdapter.submitList(list);
        List<CityBean> pathList = ajc$this.this$0.mCitySelectAdapter.getList();
        // The tapped path entry and every deeper one are removed. Removing every entry puts the
        // placeholder back.
        if (i == 0) {
          List<CityBean> placeholderList = new ArrayList<>();
          placeholderList.add(new CityBean("-1000", "请选择"));
          ajc$this.this$0.mCitySelectAdapter.submitList(placeholderList);
        } else {
          // Removes from the end toward i so each removal leaves the lower indexes in place; with
          // a path of 3 and i = 1, indexes 2 then 1 go and one entry stays.
          for (int k = pathList.size() - 1; k >= i; k--) {
            ajc$this.this$0.mCitySelectAdapter.removeData(k);
          }
        }
      }
    }
  }

  // 防重复点击：同一 View 在注解间隔内再次点击时不执行点击逻辑
  private static final void onItemClick_aroundBody1$advice(ChooseCityDialog$4 ajc$this, View view, int i, JoinPoint joinPoint, ViewSingleClickAspectJ aspectOf, ProceedingJoinPoint fromAnnotationProceedingJoinPoint) {
    View view2 = null;
    // A null view fails instanceof, so with no View argument the click is not guarded.
    Object[] objs = fromAnnotationProceedingJoinPoint.getArgs();
    if (objs != null) {
      int length = objs.length;
      int i3 = 0;
      while (i3 < length) {
        Object obj = objs[i3];
        if (obj instanceof View) {
          view2 = (View) obj;
          break;
        }
        i3++;
      }
    }
    if (view2 != null) {
      MethodSignature methodSignature = (MethodSignature) fromAnnotationProceedingJoinPoint.getSignature();
      if (methodSignature != null) {
        Method method = methodSignature.getMethod();
        if (method != null) {
          ViewSingleClick viewSingleClick = method.getAnnotation(ViewSingleClick.class);
          if (viewSingleClick != null) {
            // ClickUtils judges a repeat from the view id and the annotation's timeInterval; a
            // repeat is logged, optionally toasted, and dropped.
            if (ClickUtils.isViewDoubleClick(view2.getId(), viewSingleClick.timeInterval())) {
              LogUtils.e("ViewSingleClickAspectJ", "点击过快");
              if (viewSingleClick.showToast()) {
                SmartToast.showInCenter(viewSingleClick.toastStr());
              }
            } else {
              onItemClick_aroundBody0(ajc$this, view, i, fromAnnotationProceedingJoinPoint);
            }
            // Returning here keeps the handler below from running a second time for a guarded
            // click.
            return;
          }
        }
      }
    }
    // Reached when no View, signature, method or annotation is found: the handler runs without the
    // repeat check.
    onItemClick_aroundBody0(ajc$this, view, i, fromAnnotationProceedingJoinPoint);
  }
}
