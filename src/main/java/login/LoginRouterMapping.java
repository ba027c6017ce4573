package login;

import com.tencent.captchasdk.CaptchaWebActivity;
import com.tencent.wemeet.components.webcore.activity.GestureBrowserActivity;
import com.tencent.wemeet.module.login.activity.AccountSelectionActivity;
import com.tencent.wemeet.module.login.activity.CreateOrganizationActivity;
import com.tencent.wemeet.module.login.activity.EmailRegisterActivity;
import com.tencent.wemeet.module.login.activity.EmailVerCodeCheckingActivity;
import com.tencent.wemeet.module.login.activity.InputEmailActivity;
import com.tencent.wemeet.module.login.activity.LoginEmailAuthActivity;
import com.tencent.wemeet.module.login.activity.NXEmailCodeLoginActivity;
import com.tencent.wemeet.module.login.activity.NXEmailPasswordLoginActivity;
import com.tencent.wemeet.module.login.activity.NXGuestCheckPhoneActivity;
import com.tencent.wemeet.module.login.activity.NXGuestJoinMeetingActivity;
import com.tencent.wemeet.module.login.activity.NXLoginLogicActivity;
import com.tencent.wemeet.module.login.activity.NXLoginTypesActivity;
import com.tencent.wemeet.module.login.activity.NXPasswordLoginActivity;
import com.tencent.wemeet.module.login.activity.NXProfileSwitchAccountActivity;
import com.tencent.wemeet.module.login.activity.NXSSODomainLoginActivity;
import com.tencent.wemeet.module.login.activity.NXSSOEmailLoginActivity;
import com.tencent.wemeet.module.login.activity.NXSmsCodeLoginActivity;
import com.tencent.wemeet.module.login.activity.NXUnbindPhoneConfirmActivity;
import com.tencent.wemeet.module.login.activity.PasswordChangeActivity;
import com.tencent.wemeet.module.login.activity.PasswordReSettingActivity;
import com.tencent.wemeet.module.login.activity.PasswordSettingActivity;
import com.tencent.wemeet.module.login.activity.PhoneNumBindingActivity;
import com.tencent.wemeet.module.login.activity.PhoneNumCheckingActivity;
import com.tencent.wemeet.module.login.activity.QrScanLoginActivity;
import com.tencent.wemeet.module.login.activity.RegisterActivity;
import com.tencent.wemeet.module.login.activity.SafetyLoginVerifyPhoneByPasswordActivity;
import com.tencent.wemeet.module.login.activity.SafetyLoginVerifyPhoneBySmsActivity;
import com.tencent.wemeet.module.login.activity.SafetyLoginVerifyTypeSelectionActivity;
import com.tencent.wemeet.module.login.activity.VerCodeCheckingActivity;
import com.tencent.wemeet.module.login.activity.WxBindingConfirmActivity;
import com.tencent.wemeet.sdk.appcommon.modularization.RouterActivityTarget;
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

/**
 * Final, with a private constructor, so instance is the only object of this type that can exist.
 */
public final class LoginRouterMapping extends RouterMapping {
    /**
     * Static fields are initialized in textual order, so instance is created while routes is still
     * null. Nothing run by the private constructor may read routes, or it would see null.
     */
    public static final LoginRouterMapping instance = new LoginRouterMapping();

    /**
     * Does no work, which keeps construction independent of routes, since routes is assigned only
     * after this runs.
     */
    private LoginRouterMapping() {}

    private static final Map routes = MapsKt.mapOf(
			TuplesKt.to("wemeet://page/login/password_login", new RouterActivityTarget(NXPasswordLoginActivity.class)),
			TuplesKt.to("wemeet://page/login/sms_code_login", new RouterActivityTarget(NXSmsCodeLoginActivity.class)),
			TuplesKt.to("wemeet://page/sso_login", new RouterActivityTarget(GestureBrowserActivity.class)),
			TuplesKt.to("wemeet://page/register", new RouterActivityTarget(RegisterActivity.class)),
			TuplesKt.to("wemeet://page/common/check_phone_number", new RouterActivityTarget(PhoneNumCheckingActivity.class)),
			TuplesKt.to("wemeet://page/common/input_email", new RouterActivityTarget(InputEmailActivity.class)),
			TuplesKt.to("wemeet://page/join/guest_check_phone", new RouterActivityTarget(NXGuestCheckPhoneActivity.class)),
			TuplesKt.to("wemeet://page/login/email_login", new RouterActivityTarget(NXEmailPasswordLoginActivity.class)),
			TuplesKt.to("wemeet://page/login/email_login_code", new RouterActivityTarget(NXEmailCodeLoginActivity.class)),
			TuplesKt.to("wemeet://page/email_register", new RouterActivityTarget(EmailRegisterActivity.class)),
			TuplesKt.to("wemeet://page/profile/confirm_wechat_binding", new RouterActivityTarget(WxBindingConfirmActivity.class)),
			TuplesKt.to("wemeet://page/common/check_sms_code", new RouterActivityTarget(VerCodeCheckingActivity.class)),
			TuplesKt.to("wemeet://page/common/check_email_code", new RouterActivityTarget(EmailVerCodeCheckingActivity.class)),
			TuplesKt.to("wemeet://page/login/email_authentication", new RouterActivityTarget(LoginEmailAuthActivity.class)),
			TuplesKt.to("wemeet://page/profile/phone_email_authentication", new RouterActivityTarget(PasswordChangeActivity.class)),
			TuplesKt.to("wemeet://page/safety/login/verify/type/sections", new RouterActivityTarget(SafetyLoginVerifyTypeSelectionActivity.class)),
			TuplesKt.to("wemeet://page/safety/login/verify/phone/by/password", new RouterActivityTarget(SafetyLoginVerifyPhoneByPasswordActivity.class)),
			TuplesKt.to("wemeet://page/safety/login/verify/phone/by/sms", new RouterActivityTarget(SafetyLoginVerifyPhoneBySmsActivity.class)),
			TuplesKt.to("wemeet://page/unbind_phone_confirm", new RouterActivityTarget(NXUnbindPhoneConfirmActivity.class)),
			TuplesKt.to("wemeet://page/login/select_create_account", new RouterActivityTarget(CreateOrganizationActivity.class)),
			TuplesKt.to("wemeet://page/login/create_organization", new RouterActivityTarget(CreateOrganizationActivity.class)),
			TuplesKt.to("wemeet://page/profile/switch_account", new RouterActivityTarget(NXProfileSwitchAccountActivity.class)),
			TuplesKt.to("wemeet://page/login/water_captcha", new RouterActivityTarget(CaptchaWebActivity.class)),
			TuplesKt.to("wemeet://page/login_types", new RouterActivityTarget(NXLoginTypesActivity.class)),
			TuplesKt.to("wemeet://page/login_logic", new RouterActivityTarget(NXLoginLogicActivity.class)),
			TuplesKt.to("wemeet://page/sso_input_domain", new RouterActivityTarget(NXSSODomainLoginActivity.class)),
			TuplesKt.to("wemeet://page/sso_input_email", new RouterActivityTarget(NXSSOEmailLoginActivity.class)),
			TuplesKt.to("wemeet://page/guest_join_meeting", new RouterActivityTarget(NXGuestJoinMeetingActivity.class)),
			TuplesKt.to("wemeet://page/login/qrscan_login", new RouterActivityTarget(QrScanLoginActivity.class)),
			TuplesKt.to("wemeet://page/login/select_account", new RouterActivityTarget(AccountSelectionActivity.class)),
			TuplesKt.to("wemeet://page/register/set_password", new RouterActivityTarget(PasswordSettingActivity.class)),
			TuplesKt.to("wemeet://page/bind_phone", new RouterActivityTarget(PhoneNumBindingActivity.class)),
			TuplesKt.to("wemeet://page/profile/reset_password", new RouterActivityTarget(PasswordReSettingActivity.class))
    );

    /**
     * Supplies the scheme table that RouterMapping asks its subclasses for. It returns the stored
     * map rather than building a new one, so repeated calls cost nothing and yield the same
     * object.
     */
    @Override
    public Map getSCHEME_MAP() {
        // The map is raw-typed, so nothing at compile time checks that keys are strings or that
        // values are RouterActivityTarget objects. Every entry above keeps that String-to-target
        // pairing, and new entries should do the same.
        return routes;
    }
}
