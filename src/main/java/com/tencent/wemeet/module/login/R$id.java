/*
 * Maps view id names to integers, which Android's findViewById takes in order to locate views in
 * an inflated hierarchy. Each field name stands for one view id. The order of the fields carries
 * no meaning, since callers only use the values.
 */
package com.tencent.wemeet.module.login;

public final class R$id {
  /**
   * btnClearEmail and btnClearVerCode hold the adjacent values 2131301110 and 2131301111, while
   * btnClearPassword lies in a different range. Never assume related buttons have neighbouring
   * IDs.
   */
  public static int btnClearEmail = 2131301110;

  public static int btnClearPassword = 2131296504;

  public static int btnClearVerCode = 2131301111;

  public static int btnConfirm = 2131296510;

  public static int btnFinish = 2131301117;

  public static int btnGetVerCode = 2131296513;

  public static int btnGuideToEmailRegister = 2131299893;

  public static int btnNext = 2131296536;

  public static int btnPhoneRegister = 2131299895;

  public static int btnRegister = 2131296548;

  public static int btnShowPassword = 2131296562;

  public static int btnSmsCodeNotReceive = 2131300179;

  /**
   * The three protocol checkboxes hold the consecutive values 2131296694 to 2131296696. The
   * matching layout and text IDs further down are not consecutive with them.
   */
  public static int checkboxOverseaPrivateProtocol = 2131296694;

  public static int checkboxOverseaSoftwareProtocol = 2131296695;

  public static int checkboxSoftwareProtocol = 2131296696;

  public static int clApplyUnbindContent = 2131301189;

  public static int clPassword = 2131296743;

  public static int clVerify = 2131301216;

  /**
   * The name container is generic. One id can label views in several different layouts, so a
   * lookup must run against the right root view.
   */
  public static int container = 2131296811;

  public static int createOrganizationView = 2131302035;

  public static int cvVerifyTypeList = 2131301233;

  public static int emailInputLayout = 2131301248;

  public static int etAccountEmail = 2131296918;

  public static int etPassword = 2131296931;

  public static int etVerCode = 2131301257;

  public static int etVerifyCode = 2131296946;

  /**
   * The fields are public, static and not final. Any assignment to one changes the ID for every
   * reader that runs afterwards.
   */
  public static int flMiddleArea = 2131301270;

  public static int guestCheckView = 2131296994;

  public static int headerView = 2131297022;

  public static int ibClearVerifyCode = 2131297061;

  public static int ivContactInfo = 2131301354;

  public static int layoutOverseaPrivateProtocol = 2131297387;

  public static int layoutOverseaSoftwareProtocol = 2131297388;

  public static int layoutSoftwareProtocol = 2131297400;

  public static int overseasPolicyLayout = 2131297660;

  public static int passwordInputView = 2131301656;

  public static int rootBackgroundView = 2131302060;

  public static int smsCodeInputView = 2131301750;

  public static int stepsBar = 2131301758;

  public static int textInputLayout = 2131298088;

  public static int tvApplyUnbindAction = 2131301812;

  public static int tvApplyUnbindTitle = 2131301813;

  public static int tvContactAreaInfo = 2131301841;

  public static int tvContactInfo = 2131301842;

  public static int tvDesc = 2131298197;

  public static int tvEmail = 2131300090;

  public static int tvEmailTip = 2131301847;

  public static int tvEmailTitle = 2131300092;

  public static int tvGuideToEmailFind = 2131300096;

  public static int tvGuideToPhoneFind = 2131300097;

  public static int tvInfo = 2131298258;

  public static int tvInputVerifyCodeTip = 2131298260;

  public static int tvOverseaPrivateProtocol = 2131298369;

  public static int tvOverseaSoftwareProtocol = 2131298370;

  public static int tvPassword = 2131298372;

  public static int tvPasswordTips = 2131301879;

  public static int tvPhoneNumber = 2131298402;

  public static int tvRetry = 2131298459;

  public static int tvSetEmailTip = 2131298487;

  public static int tvSoftwareProtocol = 2131298498;

  public static int tvSubtitle = 2131298510;

  public static int tvTips = 2131298521;

  public static int tvTitle = 2131298523;

  public static int tvVerCode = 2131301922;

  public static int tvVerCodeTips = 2131301923;

  public static int tvVerifyCodeInputLayout = 2131298532;

  /**
   * The six typeItem IDs run 2131301936 to 2131301941 in field order. They form the widgets of one
   * item view.
   */
  public static int typeItemActionIv = 2131301936;

  public static int typeItemBgIv = 2131301937;

  public static int typeItemContainer = 2131301938;

  public static int typeItemDescTv = 2131301939;

  public static int typeItemImageIv = 2131301940;

  public static int typeItemTitleTv = 2131301941;

  public static int viewEmailInput = 2131300121;

  public static int viewPhoneNumberInput = 2131298750;

  public static int viewRoot = 2131301964;

  public static int viewSmsCodeInput = 2131298753;

  public static int viewVerificationView = 2131298755;

  /**
   * The private constructor keeps this class from being instantiated, so it serves only as a
   * container for its static ints.
   */
  private R$id() {}
}
