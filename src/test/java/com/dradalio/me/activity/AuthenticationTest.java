/*
 * Covers the authentication forms for a business member and a salesman. Each form writes into the
 * static draft beans in MeConstants, and later screens read those drafts back. The city picker and
 * the picture chooser are answered by calling their callbacks through reflection instead of
 * driving their UI. Submission is checked against the server through authStatus, and the result
 * screens are checked for users the stub server already knows.
 */
package com.dradalio.me.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.belmeria.core.bean.CityBean;
import com.belmeria.core.bean.UserBean;
import com.belmeria.core.dialog.businessDialog.ChooseCityDialog;
import com.belmeria.core.dialog.businessDialog.ChoosePicDialog;
import com.belmeria.core.http.ApiTestCalls;
import com.dradalio.me.MeConstants;
import com.dradalio.me.MeTests;
import com.dradalio.me.R;
import com.dradalio.me.bean.BusinessMemberSubmitBean;
import com.dradalio.me.bean.SkSaleSubmitBean;
import com.dradalio.me.fragment.MeFragment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * Authentication: the business member and salesman forms with their drafts, the submission, and
 * the result screens.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthenticationTest {

    /**
     * Province, city and district beans, in that order; the screens join their names, for example
     * into the hyphenated Nanshan address.
     */
    private static final List<CityBean> NANSHAN = Arrays.asList(new CityBean("440000", "广东省"),
            new CityBean("440300", "深圳市"), new CityBean("440305", "南山区"));
    private static final List<CityBean> TIANHE = Arrays.asList(new CityBean("440000", "广东省"),
            new CityBean("440100", "广州市"), new CityBean("440106", "天河区"));

    @Before
    public void setUp() {
        MeTests.before();
        // The drafts are static and shared across screens and tests, so each test replaces them to
        // keep one test's fields out of another's.
        MeConstants.mBusinessMemberSubmitBean = new BusinessMemberSubmitBean();
        MeConstants.mSkSaleSubmitBean = new SkSaleSubmitBean();
    }

    /** Answers the city picker the screen opened. */
    private static void pickCity(FragmentActivity screen, List<CityBean> cities) {
        // Must run after the tap that opens the picker: the lookup by the tag "SelectCity" finds
        // nothing otherwise, and the reflective field read then fails.
        Fragment picker = screen.getSupportFragmentManager().findFragmentByTag("SelectCity");
        // Calls the picker's stored callback directly with the chosen list, as if the user had
        // picked those three levels.
        ReflectionHelpers.<ChooseCityDialog.OnCitySelectCallBack>getField(picker, "mCallBack").onCitySelect(cities);
    }

    private static int authStatus(UserBean user) {
        // Asks the server for the user's info by phone number and blocks for the first result;
        // after a successful submission the tests expect status 1.
        return ApiTestCalls.calls().queryUserInfo(ApiTestCalls.json("account", user.getpNum())).blockingFirst().getData().getAttStatus();
    }

    @Test
    public void businessMemberApplies() throws Exception {
        UserBean user = MeTests.newUser();
        MeFragment me = MeTests.host(new MeFragment());
        MeTests.tap(me.getView().findViewById(R.id.tv_request_authen));
        Intent form = MeTests.assertRoutedTo("/me/AuthenticationMemberInfoActivity");
        AuthenticationMemberInfoActivity info = MeTests.start(AuthenticationMemberInfoActivity.class, form);
        assertEquals("申请认证", MeTests.text(info, R.id.tv_title));

        MeTests.type(info, R.id.et_name_, "周经理");
        MeTests.type(info, R.id.et_company_, "周氏装饰");
        MeTests.type(info, R.id.et_phone_, "0755-1234567");
        // Name, company and phone alone do not enable confirm; the address is still needed.
        assertFalse(info.findViewById(R.id.confirm).isEnabled());
        MeTests.tap(info.findViewById(R.id.et_address_));
        pickCity(info, NANSHAN);
        assertEquals("广东省-深圳市-南山区", MeTests.text(info, R.id.et_address_));
        // Back on the form from another page, the picked area stays.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(info);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(info);
        assertEquals("广东省-深圳市-南山区", MeTests.text(info, R.id.et_address_));
        // Confirm becomes enabled only once the picked address is in place.
        assertTrue(info.findViewById(R.id.confirm).isEnabled());

        MeTests.tap(info.findViewById(R.id.confirm));
        assertEquals("提交成功", MeTests.lastToast());
        assertTrue(info.isFinishing());
        // Checks the submission on the server, not just the toast.
        assertEquals(1, authStatus(user));
    }

    @Test
    public void salesmanFillsDraftsAndApplies() throws Exception {
        UserBean user = MeTests.newUser();
        AuthenticationMemberInfoActivity info = MeTests.start(AuthenticationMemberInfoActivity.class,
                new Intent().putExtra("type", 5));
        // Type 5 is the salesman form, which hides the company row.
        assertEquals(View.GONE, info.findViewById(R.id.ll_company).getVisibility());

        MeTests.tap(info.findViewById(R.id.ll_name));
        Intent nameForm = MeTests.assertRoutedTo("/me/ChangeFullNameActivity");
        // The name row opens the shared full-name screen in mode 120, which also asks for the
        // branch company.
        assertEquals(120, nameForm.getIntExtra("type", 0));
        ChangeFullNameActivity name = MeTests.start(ChangeFullNameActivity.class, nameForm);
        MeTests.type(name, R.id.et_fullname, "吴销售");
        MeTests.tap(name.findViewById(R.id.tv_right));
        // With only the name filled in, saving is refused and the screen stays open.
        assertEquals("请输入分公司名称", MeTests.lastToast());
        MeTests.type(name, R.id.et_company, "华南分公司");
        MeTests.tap(name.findViewById(R.id.tv_right));
        assertTrue(name.isFinishing());

        MeTests.tap(info.findViewById(R.id.ll_responsearea));
        UpdateResponseAreaActivity area = MeTests.start(UpdateResponseAreaActivity.class,
                MeTests.assertRoutedTo("/me/UpdateResponseAreaActivity"));
        RecyclerView areas = area.findViewById(R.id.rcv_area);
        // Taps the last row of the area list, the row that opens the city picker here.
        MeTests.tap(areas.getChildAt(areas.getChildCount() - 1));
        pickCity(area, TIANHE);
        MeTests.tap(area.findViewById(R.id.tv_right));
        assertTrue(area.isFinishing());

        info = MeTests.start(AuthenticationMemberInfoActivity.class, new Intent().putExtra("type", 5));
        // A new form reads the name and area back from the static draft, so the values set on the
        // sub-screens survive the first form's absence.
        assertEquals("吴销售", MeTests.text(info, R.id.tv_name));
        // The area list joins the names without a separator, unlike the address field, which uses
        // hyphens.
        assertEquals("广东省广州市天河区", MeTests.text(info, R.id.tv_responsearea));
        MeTests.tap(info.findViewById(R.id.confirm));
        assertEquals("提交成功", MeTests.lastToast());
        assertEquals(1, authStatus(user));
    }

    @Test
    public void restoredDraftsKeepTheirAreasAndCityNames() throws Exception {
        MeTests.newUser();
        HashMap<Integer, List<CityBean>> saved = new HashMap<>();
        saved.put(1, NANSHAN);
        saved.put(3, Arrays.asList(new CityBean("110000", "北京市")));
        // Seeds the salesman draft with two saved areas, under keys 1 and 3, before the area
        // screen opens.
        MeConstants.mSkSaleSubmitBean.setHashMap(saved);
        UpdateResponseAreaActivity area = MeTests.start(UpdateResponseAreaActivity.class, new Intent().putExtra("userType", 5));
        RecyclerView areas = area.findViewById(R.id.rcv_area);
        MeTests.tap(areas.getChildAt(areas.getChildCount() - 1));
        pickCity(area, TIANHE);
        MeTests.tap(area.findViewById(R.id.tv_right));
        // Three entries mean the newly picked Tianhe area was added next to both restored ones and
        // replaced neither.
        assertEquals(3, MeConstants.mSkSaleSubmitBean.getHashMap().size());

        MeConstants.mBusinessMemberSubmitBean.setCityBeanList(NANSHAN);
        UpdateCompanyActivity company = MeTests.start(UpdateCompanyActivity.class, new Intent().putExtra("userType", 3));
        // A business draft with a saved city list is shown in hyphenated form when the company
        // screen opens.
        assertEquals("广东省-深圳市-南山区", MeTests.text(company, R.id.et_address));
    }

    @Test
    public void principalNeedsAValidIdCard() throws Exception {
        MeTests.newUser();
        UpdatePrincipalPeopleActivity principal = MeTests.start(UpdatePrincipalPeopleActivity.class,
                new Intent().putExtra("userType", 3));
        MeTests.type(principal, R.id.et_name, "周经理");
        MeTests.type(principal, R.id.et_position, "总经理");
        MeTests.type(principal, R.id.et_idcard, "4403051980");
        MeTests.tap(principal.findViewById(R.id.tv_right));
        // A ten-digit number is refused as a bad ID format and the screen stays open.
        assertEquals("身份证号格式不正确", MeTests.lastToast());
        MeTests.type(principal, R.id.et_idcard, "44030519800101123X");
        MeTests.tap(principal.findViewById(R.id.tv_right));
        // An 18-character number ending in X is accepted, and it is stored in the business draft
        // as typed.
        assertTrue(principal.isFinishing());
        assertEquals("44030519800101123X", MeConstants.mBusinessMemberSubmitBean.getPrincipalIdcard());
    }

    @Test
    public void showsTheAcceptedAuthentication() throws Exception {
        MeTests.login("13800000004");
        MeFragment me = MeTests.host(new MeFragment());
        MeTests.tap(me.getView().findViewById(R.id.tv_authen_state));
        Intent result = MeTests.assertRoutedTo("/me/AuthenticationResultActivity");
        // The route names the fragment the result screen should host, here the business-member
        // success fragment.
        assertEquals("/me/AuthenBusMmeberSuccssFragment", result.getStringExtra("fragmentPath"));

        AuthenticationResultActivity screen = MeTests.start(AuthenticationResultActivity.class, result);
        // Reads the title from the hosted fragment's own view, since the activity's title field
        // would be a different view.
        View shown = screen.getSupportFragmentManager().getFragments().get(0).getView();
        assertEquals("您已成为商业会员", ((TextView) shown.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("建国装饰有限公司", MeTests.text(screen, R.id.tv_company));
        assertEquals("440305198001011234", MeTests.text(screen, R.id.tv_principal_idcard));
        // Tapping the company opens the picture viewer, as the licence tap does on the customer
        // detail screen.
        MeTests.tap(screen.findViewById(R.id.tv_company));
        MeTests.assertRoutedTo("/app/PicLoadActivity");
    }

    @Test
    public void failedAuthenticationShowsItsReasonAndAllowsANewAttempt() throws Exception {
        // This stub user has a rejected authentication, which the Me page shows as the failed
        // state.
        MeTests.login("13800000007");
        MeFragment me = MeTests.host(new MeFragment());
        assertEquals("认证失败", MeTests.text(me.getActivity(), R.id.tv_authen_state));
        MeTests.tap(me.getView().findViewById(R.id.tv_authen_state));
        Intent result = MeTests.assertRoutedTo("/me/AuthenticationResultActivity");

        AuthenticationResultActivity screen = MeTests.start(AuthenticationResultActivity.class, result);
        assertEquals("负责区域与分公司不符", MeTests.text(screen, R.id.tv_reason));
        MeTests.tap(screen.findViewById(R.id.confirm));
        // Retrying reopens the form in salesman mode (type 5), and the result screen closes.
        assertEquals(5, MeTests.assertRoutedTo("/me/AuthenticationMemberInfoActivity").getIntExtra("type", 0));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void companyDraftNeedsItsUploadedLicence() throws Exception {
        MeTests.newUser();
        UpdateCompanyActivity company = MeTests.start(UpdateCompanyActivity.class, new Intent().putExtra("userType", 3));
        MeTests.type(company, R.id.et_company, "周氏装饰");
        MeTests.type(company, R.id.et_businessscope, "室内装饰");
        MeTests.tap(company.findViewById(R.id.et_address));
        pickCity(company, NANSHAN);
        MeTests.tap(company.findViewById(R.id.tv_right));
        // Every other field is filled in, so the missing licence is the only reason saving is
        // refused.
        assertEquals("请上传营业执照", MeTests.lastToast());

        RecyclerView licence = company.findViewById(R.id.rcv);
        // The first row of the licence list opens the picture chooser under the tag "choosepic".
        MeTests.tap(licence.getChildAt(0));
        Fragment choose = company.getSupportFragmentManager().findFragmentByTag("choosepic");
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "licence.jpg");
        // A three-byte file is enough to stand in as the picked picture.
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        ReflectionHelpers.<ChoosePicDialog.ChoosePicCallBack>getField(choose, "mChoosePicCallBack").onChooseFile(picture);
        // The upload runs asynchronously, so the test waits until the draft holds the returned
        // licence path before saving.
        MeTests.waitFor(() -> !TextUtils.isEmpty(MeConstants.mBusinessMemberSubmitBean.getBusinessLicensePath()));
        MeTests.tap(company.findViewById(R.id.tv_right));
        assertTrue(company.isFinishing());
        // Saving copies the typed company name into the business draft.
        assertEquals("周氏装饰", MeConstants.mBusinessMemberSubmitBean.getCompanyName());
    }
}
