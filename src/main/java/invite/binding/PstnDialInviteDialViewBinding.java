/*
 * Gives typed, final references to the widgets of the dial-invite layout, so callers reach each
 * widget through a field instead of looking it up by id. inflate attaches the layout to a required
 * parent and passes that parent to bind. bind can also be called on its own for a view that
 * already holds the layout. bind looks up each required child under the root in a fixed order,
 * stops at the first one it cannot find, and throws an exception naming that id. Only when all
 * lookups succeed does it call the private constructor, which stores the views unchanged in public
 * final fields.
 */
package invite.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.invite.R;
import com.tencent.wemeet.module.invite.activity.PSTNKeyBoardPanelConstraintLayout;
import com.tencent.wemeet.module.invite.view.NickNameEditText;
import com.tencent.wemeet.module.invite.view.PSTNCallingView;
import com.tencent.wemeet.module.invite.view.PSTNGuideView;
import com.tencent.wemeet.module.invite.view.PSTNMessage;
import com.tencent.wemeet.module.invite.view.PhoneSoftKeyboardView;
import com.tencent.wemeet.module.invite.view.PstnOutNumberEntry;
import com.tencent.wemeet.sdk.base.widget.HeaderView;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.HideNumberEditText;
import com.tencent.wemeet.sdk.view.PSTNBannerView;
import com.tencent.wemeet.sdk.view.ReverseLinearLayout;

/**
 * Instances exist only through bind, because the constructor is private, so every public field has
 * passed bind's null check. The fields are final, so a binding keeps pointing at the views it
 * found even if the hierarchy changes later.
 */
public final class PstnDialInviteDialViewBinding implements ViewBinding {
    /**
     * The view that bind searched and that getRoot returns. For a binding made by inflate, this is
     * the caller's parent, not a view created by the inflation.
     */
    @NonNull
    private final View rootView;

    /**
     * Bound from the id btnInviteFindContacts and typed as an ImageView, so the layout must put
     * that id on an ImageView or a subclass of it.
     */
    @NonNull
    public final ImageView inviteFindContactsImage;

    @NonNull
    public final Button inviteUserButton;

    @NonNull
    public final TextView callOtherText;

    /**
     * Typed as a plain View, like callOtherTextRight and divider, so no widget-specific methods
     * are available through these fields without a cast.
     */
    @NonNull
    public final View callOtherTextLeft;

    @NonNull
    public final View callOtherTextRight;

    @NonNull
    public final PSTNCallingView callingView;

    @NonNull
    public final ConstraintLayout dialView;

    @NonNull
    public final PSTNKeyBoardPanelConstraintLayout dialogPanelLayout;

    @NonNull
    public final TextView dialogStatusDescText;

    @NonNull
    public final TextView dialogStatusDetailText;

    @NonNull
    public final TextView dialogStatusHangUpText;

    @NonNull
    public final ImageView dialogStatusImage;

    @NonNull
    public final ReverseLinearLayout dialogStatusLayout;

    /**
     * Found under the id dialoutNumberTxt. outNumberEntry below has the same class but comes from
     * llOutNumber, so the two are separate views and not interchangeable.
     */
    @NonNull
    public final PstnOutNumberEntry dialOutNumberEntry;

    @NonNull
    public final View divider;

    /**
     * Same class as phoneNumberInput; the two are told apart only by their ids,
     * etExtensionPhoneNumber here and etPhoneNumber there.
     */
    @NonNull
    public final HideNumberEditText extensionPhoneNumberInput;

    @NonNull
    public final NickNameEditText nicknameInput;

    @NonNull
    public final HideNumberEditText phoneNumberInput;

    @NonNull
    public final PSTNGuideView guideView;

    /**
     * A ConstraintLayout Group: setting its visibility applies to every view it references.
     * Toggling this group can therefore override visibility set directly on widgets that also have
     * fields here.
     */
    @NonNull
    public final Group extensionNumberGroup;

    @NonNull
    public final Group dialNumberInviteGroup;

    @NonNull
    public final Group openKeyboardGroup;

    @NonNull
    public final HeaderView headerView;

    @NonNull
    public final TextView hideKeyboardText;

    @NonNull
    public final ImageView countryArrowImage;

    @NonNull
    public final ImageView dialInvitePhoneInfoImage;

    @NonNull
    public final LinearLayout countryCodeLayout;

    @NonNull
    public final ConstraintLayout dialInvitePhoneGroupView;

    @NonNull
    public final LinearLayout dialInviteTitlePhoneLayout;

    @NonNull
    public final PstnOutNumberEntry outNumberEntry;

    @NonNull
    public final ConstraintLayout chooseCountryLayout;

    @NonNull
    public final TextView openKeyboardText;

    @NonNull
    public final TextView openKeyboardDescText;

    @NonNull
    public final PhoneSoftKeyboardView phoneSoftKeyboard;

    /**
     * Bound from the id pstnBanner as a PSTNMessage, while pstnBannerView comes from pstnBannerNew
     * as a PSTNBannerView. Both are required, so the layout must contain both.
     */
    @NonNull
    public final PSTNMessage pstnBanner;

    @NonNull
    public final PSTNBannerView pstnBannerView;

    @NonNull
    public final TextView countryCodeText;

    @NonNull
    public final TextView dialInviteExtensionPhoneText;

    @NonNull
    public final TextView nicknameErrorText;

    @NonNull
    public final TextView numberErrorText;

    @NonNull
    public final TextView dialInviteTitleNameText;

    @NonNull
    public final TextView dialInviteTitleNameOptionText;

    @NonNull
    public final TextView dialInviteTitlePhoneText;

    @NonNull
    public final TextView extensionPhoneNumberTipsText;

    @NonNull
    public final TextView webinarTipsText;

    /**
     * Stores each argument in the field of the same name, without checks, because bind has already
     * rejected nulls. Many parameters share the type TextView, so swapping two arguments in bind's
     * call would still compile but attach fields to the wrong widgets. Keep bind's argument list
     * in the same order as this parameter list.
     */
    private PstnDialInviteDialViewBinding(@NonNull View rootView, @NonNull ImageView inviteFindContactsImage,
                                   @NonNull Button inviteUserButton, @NonNull TextView callOtherText, @NonNull View callOtherTextLeft, @NonNull View callOtherTextRight, @NonNull PSTNCallingView callingView, @NonNull ConstraintLayout dialView, @NonNull PSTNKeyBoardPanelConstraintLayout dialogPanelLayout, @NonNull TextView dialogStatusDescText, @NonNull TextView dialogStatusDetailText, @NonNull TextView dialogStatusHangUpText, @NonNull ImageView dialogStatusImage, @NonNull ReverseLinearLayout dialogStatusLayout, @NonNull PstnOutNumberEntry dialOutNumberEntry, @NonNull View divider, @NonNull HideNumberEditText extensionPhoneNumberInput, @NonNull NickNameEditText nicknameInput, @NonNull HideNumberEditText phoneNumberInput, @NonNull PSTNGuideView guideView, @NonNull Group extensionNumberGroup, @NonNull Group dialNumberInviteGroup, @NonNull Group openKeyboardGroup, @NonNull HeaderView headerView, @NonNull TextView hideKeyboardText, @NonNull ImageView countryArrowImage, @NonNull ImageView dialInvitePhoneInfoImage, @NonNull LinearLayout countryCodeLayout, @NonNull ConstraintLayout dialInvitePhoneGroupView, @NonNull LinearLayout dialInviteTitlePhoneLayout, @NonNull PstnOutNumberEntry outNumberEntry, @NonNull ConstraintLayout chooseCountryLayout, @NonNull TextView openKeyboardText, @NonNull TextView openKeyboardDescText, @NonNull PhoneSoftKeyboardView phoneSoftKeyboard, @NonNull PSTNMessage pstnBanner, @NonNull PSTNBannerView pstnBannerView, @NonNull TextView countryCodeText, @NonNull TextView dialInviteExtensionPhoneText, @NonNull TextView nicknameErrorText, @NonNull TextView numberErrorText, @NonNull TextView dialInviteTitleNameText, @NonNull TextView dialInviteTitleNameOptionText, @NonNull TextView dialInviteTitlePhoneText, @NonNull TextView extensionPhoneNumberTipsText, @NonNull TextView webinarTipsText) {
        this.rootView = rootView;
        this.inviteFindContactsImage = inviteFindContactsImage;
        this.inviteUserButton = inviteUserButton;
        this.callOtherText = callOtherText;
        this.callOtherTextLeft = callOtherTextLeft;
        this.callOtherTextRight = callOtherTextRight;
        this.callingView = callingView;
        this.dialView = dialView;
        this.dialogPanelLayout = dialogPanelLayout;
        this.dialogStatusDescText = dialogStatusDescText;
        this.dialogStatusDetailText = dialogStatusDetailText;
        this.dialogStatusHangUpText = dialogStatusHangUpText;
        this.dialogStatusImage = dialogStatusImage;
        this.dialogStatusLayout = dialogStatusLayout;
        this.dialOutNumberEntry = dialOutNumberEntry;
        this.divider = divider;
        this.extensionPhoneNumberInput = extensionPhoneNumberInput;
        this.nicknameInput = nicknameInput;
        this.phoneNumberInput = phoneNumberInput;
        this.guideView = guideView;
        this.extensionNumberGroup = extensionNumberGroup;
        this.dialNumberInviteGroup = dialNumberInviteGroup;
        this.openKeyboardGroup = openKeyboardGroup;
        this.headerView = headerView;
        this.hideKeyboardText = hideKeyboardText;
        this.countryArrowImage = countryArrowImage;
        this.dialInvitePhoneInfoImage = dialInvitePhoneInfoImage;
        this.countryCodeLayout = countryCodeLayout;
        this.dialInvitePhoneGroupView = dialInvitePhoneGroupView;
        this.dialInviteTitlePhoneLayout = dialInviteTitlePhoneLayout;
        this.outNumberEntry = outNumberEntry;
        this.chooseCountryLayout = chooseCountryLayout;
        this.openKeyboardText = openKeyboardText;
        this.openKeyboardDescText = openKeyboardDescText;
        this.phoneSoftKeyboard = phoneSoftKeyboard;
        this.pstnBanner = pstnBanner;
        this.pstnBannerView = pstnBannerView;
        this.countryCodeText = countryCodeText;
        this.dialInviteExtensionPhoneText = dialInviteExtensionPhoneText;
        this.nicknameErrorText = nicknameErrorText;
        this.numberErrorText = numberErrorText;
        this.dialInviteTitleNameText = dialInviteTitleNameText;
        this.dialInviteTitleNameOptionText = dialInviteTitleNameOptionText;
        this.dialInviteTitlePhoneText = dialInviteTitlePhoneText;
        this.extensionPhoneNumberTipsText = extensionPhoneNumberTipsText;
        this.webinarTipsText = webinarTipsText;
    }

    /**
     * Returns the stored root. After inflate this is the parent the caller supplied, which now
     * holds the inflated children, so callers get back their own container rather than a new
     * top-level view.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The two-argument LayoutInflater.inflate with a non-null root attaches the inflated layout to
     * that root. bind then searches the parent, so the returned binding's root is the parent
     * itself, and the view that inflate returns is not kept.
     */
    @NonNull
    public static PstnDialInviteDialViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The NonNull annotation is not enforced at run time. This check makes a null parent fail
        // before any inflation, with the argument name as the message.
        if (parent == null) {
          throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.pstn_dial_invite_dial_view, parent);
        // The lookup runs over the parent, which by now contains the children attached on the line
        // above.
        return bind(parent);
    }

    /**
     * Inflates nothing and only searches, so it also serves a root that already contains this
     * layout. Each id must resolve to a view of the field's class, or the binding is not created.
     */
    @NonNull
    public static PstnDialInviteDialViewBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be reported by resource name.
        int id;
        // Every lookup sits inside this labeled block. A failed check breaks to the code after the
        // block, which skips the constructor call and leaves id holding the id that failed. For
        // example, if btnInviteFindContacts is found but btnInviteUser is not, id equals
        // R.id.btnInviteUser at the break, and the later lookups never run.
        missingId: {
            id = R.id.btnInviteFindContacts;
            // findChildViewById is generic, so the cast to ImageView happens at this assignment. A
            // view with this id but of an unrelated class would throw ClassCastException here
            // instead of taking the missing-view path.
            ImageView inviteFindContactsImage = ViewBindings.findChildViewById(rootView, id);
            if (inviteFindContactsImage == null) {
                break missingId;
            }

            id = R.id.btnInviteUser;
            Button inviteUserButton = ViewBindings.findChildViewById(rootView, id);
            if (inviteUserButton == null) {
                break missingId;
            }

            id = R.id.callOtherTxt;
            TextView callOtherText = ViewBindings.findChildViewById(rootView, id);
            if (callOtherText == null) {
                break missingId;
            }

            id = R.id.callOtherTxtLeft;
            // Looked up as a plain View, so any widget class with the id callOtherTxtLeft passes
            // this check. The same holds for callOtherTxtRight and divider1.
            View callOtherTextLeft = ViewBindings.findChildViewById(rootView, id);
            if (callOtherTextLeft == null) {
                break missingId;
            }

            id = R.id.callOtherTxtRight;
            View callOtherTextRight = ViewBindings.findChildViewById(rootView, id);
            if (callOtherTextRight == null) {
                break missingId;
            }

            id = R.id.clCallingView;
            PSTNCallingView callingView = ViewBindings.findChildViewById(rootView, id);
            if (callingView == null) {
                break missingId;
            }

            id = R.id.dialView;
            ConstraintLayout dialView = ViewBindings.findChildViewById(rootView, id);
            if (dialView == null) {
                break missingId;
            }

            id = R.id.dialogPanelLayout;
            // The expected class is PSTNKeyBoardPanelConstraintLayout, so a plain ConstraintLayout
            // with this id would fail the cast on this line.
            PSTNKeyBoardPanelConstraintLayout dialogPanelLayout = ViewBindings.findChildViewById(rootView, id);
            if (dialogPanelLayout == null) {
                break missingId;
            }

            id = R.id.dialogStatusDes;
            TextView dialogStatusDescText = ViewBindings.findChildViewById(rootView, id);
            if (dialogStatusDescText == null) {
                break missingId;
            }

            id = R.id.dialogStatusDetail;
            TextView dialogStatusDetailText = ViewBindings.findChildViewById(rootView, id);
            if (dialogStatusDetailText == null) {
                break missingId;
            }

            id = R.id.dialogStatusHangUp;
            TextView dialogStatusHangUpText = ViewBindings.findChildViewById(rootView, id);
            if (dialogStatusHangUpText == null) {
                break missingId;
            }

            id = R.id.dialogStatusImg;
            ImageView dialogStatusImage = ViewBindings.findChildViewById(rootView, id);
            if (dialogStatusImage == null) {
                break missingId;
            }

            id = R.id.dialogStatusLayout;
            ReverseLinearLayout dialogStatusLayout = ViewBindings.findChildViewById(rootView, id);
            if (dialogStatusLayout == null) {
                break missingId;
            }

            // The field name differs from the id dialoutNumberTxt. To find this view in the
            // layout, search by the id, not by the field name.
            id = R.id.dialoutNumberTxt;
            PstnOutNumberEntry dialOutNumberEntry = ViewBindings.findChildViewById(rootView, id);
            if (dialOutNumberEntry == null) {
                break missingId;
            }

            // The id is divider1 while the field is named divider.
            id = R.id.divider1;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.etExtensionPhoneNumber;
            HideNumberEditText extensionPhoneNumberInput = ViewBindings.findChildViewById(rootView, id);
            if (extensionPhoneNumberInput == null) {
                break missingId;
            }

            id = R.id.etNickname;
            NickNameEditText nicknameInput = ViewBindings.findChildViewById(rootView, id);
            if (nicknameInput == null) {
                break missingId;
            }

            id = R.id.etPhoneNumber;
            HideNumberEditText phoneNumberInput = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberInput == null) {
                break missingId;
            }

            id = R.id.flGuideView;
            PSTNGuideView guideView = ViewBindings.findChildViewById(rootView, id);
            if (guideView == null) {
                break missingId;
            }

            id = R.id.groupDialExtensionNumber;
            // Groups are found like any other child, so the layout must declare all three group
            // ids for bind to succeed.
            Group extensionNumberGroup = ViewBindings.findChildViewById(rootView, id);
            if (extensionNumberGroup == null) {
                break missingId;
            }

            id = R.id.groupDialNumberInvite;
            Group dialNumberInviteGroup = ViewBindings.findChildViewById(rootView, id);
            if (dialNumberInviteGroup == null) {
                break missingId;
            }

            id = R.id.groupOpenKeyboard;
            Group openKeyboardGroup = ViewBindings.findChildViewById(rootView, id);
            if (openKeyboardGroup == null) {
                break missingId;
            }

            id = R.id.headerView;
            HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }

            id = R.id.hideKeyboardTxt;
            TextView hideKeyboardText = ViewBindings.findChildViewById(rootView, id);
            if (hideKeyboardText == null) {
                break missingId;
            }

            id = R.id.ivCountryArrow;
            ImageView countryArrowImage = ViewBindings.findChildViewById(rootView, id);
            if (countryArrowImage == null) {
                break missingId;
            }

            id = R.id.ivDialInvitePhoneInfo;
            ImageView dialInvitePhoneInfoImage = ViewBindings.findChildViewById(rootView, id);
            if (dialInvitePhoneInfoImage == null) {
                break missingId;
            }

            id = R.id.llCountryCode;
            LinearLayout countryCodeLayout = ViewBindings.findChildViewById(rootView, id);
            if (countryCodeLayout == null) {
                break missingId;
            }

            id = R.id.llDialInvitePhoneGroupView;
            ConstraintLayout dialInvitePhoneGroupView = ViewBindings.findChildViewById(rootView, id);
            if (dialInvitePhoneGroupView == null) {
                break missingId;
            }

            id = R.id.llDialInviteTitlePhone;
            LinearLayout dialInviteTitlePhoneLayout = ViewBindings.findChildViewById(rootView, id);
            if (dialInviteTitlePhoneLayout == null) {
                break missingId;
            }

            id = R.id.llOutNumber;
            // The expected class here is PstnOutNumberEntry, the same as for dialoutNumberTxt,
            // even though this field comes from a different id.
            PstnOutNumberEntry outNumberEntry = ViewBindings.findChildViewById(rootView, id);
            if (outNumberEntry == null) {
                break missingId;
            }

            id = R.id.lvChooseCountry;
            ConstraintLayout chooseCountryLayout = ViewBindings.findChildViewById(rootView, id);
            if (chooseCountryLayout == null) {
                break missingId;
            }

            id = R.id.openKeyboardTxt;
            TextView openKeyboardText = ViewBindings.findChildViewById(rootView, id);
            if (openKeyboardText == null) {
                break missingId;
            }

            id = R.id.openKeyboardTxtDes;
            TextView openKeyboardDescText = ViewBindings.findChildViewById(rootView, id);
            if (openKeyboardDescText == null) {
                break missingId;
            }

            id = R.id.phoneSoftKeyboard;
            // phoneSoftKeyboard is required, so even a layout variant that never shows the
            // keyboard must still include a PhoneSoftKeyboardView with this id.
            PhoneSoftKeyboardView phoneSoftKeyboard = ViewBindings.findChildViewById(rootView, id);
            if (phoneSoftKeyboard == null) {
                break missingId;
            }

            id = R.id.pstnBanner;
            PSTNMessage pstnBanner = ViewBindings.findChildViewById(rootView, id);
            if (pstnBanner == null) {
                break missingId;
            }

            id = R.id.pstnBannerNew;
            // The id pstnBannerNew maps to the field pstnBannerView, not to a field with a
            // matching name.
            PSTNBannerView pstnBannerView = ViewBindings.findChildViewById(rootView, id);
            if (pstnBannerView == null) {
                break missingId;
            }

            id = R.id.tvCountryCode;
            TextView countryCodeText = ViewBindings.findChildViewById(rootView, id);
            if (countryCodeText == null) {
                break missingId;
            }

            id = R.id.tvDialInviteExtensionPhone;
            TextView dialInviteExtensionPhoneText = ViewBindings.findChildViewById(rootView, id);
            if (dialInviteExtensionPhoneText == null) {
                break missingId;
            }

            id = R.id.tvDialInviteNicknameError;
            TextView nicknameErrorText = ViewBindings.findChildViewById(rootView, id);
            if (nicknameErrorText == null) {
                break missingId;
            }

            id = R.id.tvDialInviteNumberError;
            TextView numberErrorText = ViewBindings.findChildViewById(rootView, id);
            if (numberErrorText == null) {
                break missingId;
            }

            id = R.id.tvDialInviteTitleName;
            TextView dialInviteTitleNameText = ViewBindings.findChildViewById(rootView, id);
            if (dialInviteTitleNameText == null) {
                break missingId;
            }

            id = R.id.tvDialInviteTitleNameOption;
            TextView dialInviteTitleNameOptionText = ViewBindings.findChildViewById(rootView, id);
            if (dialInviteTitleNameOptionText == null) {
                break missingId;
            }

            id = R.id.tvDialInviteTitlePhone;
            TextView dialInviteTitlePhoneText = ViewBindings.findChildViewById(rootView, id);
            if (dialInviteTitlePhoneText == null) {
                break missingId;
            }

            id = R.id.tvExtensionPhoneNumberTips;
            TextView extensionPhoneNumberTipsText = ViewBindings.findChildViewById(rootView, id);
            if (extensionPhoneNumberTipsText == null) {
                break missingId;
            }

            id = R.id.tvWebinarTips;
            // This is the last required lookup. Reaching the return below means every earlier
            // check passed, so no constructor argument can be null.
            TextView webinarTipsText = ViewBindings.findChildViewById(rootView, id);
            if (webinarTipsText == null) {
                break missingId;
            }

            // The argument order mirrors the constructor's parameter order, which differs from the
            // lookup order only in where rootView appears: it comes first here.
            return new PstnDialInviteDialViewBinding(rootView, inviteFindContactsImage, inviteUserButton,
                    callOtherText, callOtherTextLeft, callOtherTextRight, callingView, dialView,
                    dialogPanelLayout, dialogStatusDescText, dialogStatusDetailText,
                    dialogStatusHangUpText, dialogStatusImage, dialogStatusLayout, dialOutNumberEntry,
                    divider, extensionPhoneNumberInput, nicknameInput, phoneNumberInput, guideView,
                    extensionNumberGroup, dialNumberInviteGroup, openKeyboardGroup, headerView,
                    hideKeyboardText, countryArrowImage, dialInvitePhoneInfoImage, countryCodeLayout,
                    dialInvitePhoneGroupView, dialInviteTitlePhoneLayout, outNumberEntry,
                    chooseCountryLayout, openKeyboardText, openKeyboardDescText, phoneSoftKeyboard,
                    pstnBanner, pstnBannerView, countryCodeText, dialInviteExtensionPhoneText,
                    nicknameErrorText, numberErrorText, dialInviteTitleNameText,
                    dialInviteTitleNameOptionText, dialInviteTitlePhoneText, extensionPhoneNumberTipsText,
                    webinarTipsText);
        }
        // Reached only through a break, so id holds the first id, in lookup order, that was not
        // found. getResourceName turns the numeric id into the package:type/entry form, so the
        // earlier example gives a message ending in id/btnInviteUser.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports only the first missing view even when several are absent, because the later
        // lookups never ran. After that view is added to the layout, the next bind may report the
        // next missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
