/*
 * Maps the contacts module's page scheme URLs to the activities that open them, using one fixed
 * table returned by getSCHEME_MAP. The table is built once when the class loads. The single
 * instance hands the same map object to every caller, so a change made through it by one caller
 * would be seen by all.
 */
package app.companycontacts;

import com.tencent.wemeet.module.companycontacts.activity.CompanyContactInviteActivity;
import com.tencent.wemeet.module.companycontacts.activity.CompanyContactManageActivity;
import com.tencent.wemeet.module.companycontacts.activity.CompanyContactsActivity;
import com.tencent.wemeet.module.companycontacts.activity.CompanyContactsNewContactsGroupActivity;
import com.tencent.wemeet.module.companycontacts.activity.ContactsInfoActivity;
import com.tencent.wemeet.module.companycontacts.activity.ContactsInviteActivity;
import com.tencent.wemeet.module.companycontacts.activity.NXNewContactsListActivity;
import com.tencent.wemeet.module.companycontacts.activity.NXPageContactsSocialProfileActivity;
import com.tencent.wemeet.module.companycontacts.activity.NXPersonalContactsGuideActivity;
import com.tencent.wemeet.sdk.appcommon.modularization.RouterActivityTarget;
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class CompanyContactsRouterMapping extends RouterMapping {
    /**
     * This field is declared before SCHEME_MAP, so it is created while SCHEME_MAP is still null.
     * That is harmless only because the constructor is empty and the map is read later, through
     * getSCHEME_MAP.
     */
    public static final CompanyContactsRouterMapping instance = new CompanyContactsRouterMapping();
    /**
     * Nine entries, each keyed by an exact scheme string. "company_contact_invite" and
     * "company_contact_invite_list" are separate keys that lead to separate activities. If a key
     * were repeated in mapOf, only its last pair would be kept.
     */
    private static final Map SCHEME_MAP = MapsKt.mapOf(
        TuplesKt.to("wemeet://page/company_contacts", new RouterActivityTarget(CompanyContactsActivity.class)),
        TuplesKt.to("wemeet://page/company_contact_info", new RouterActivityTarget(ContactsInfoActivity.class)),
        TuplesKt.to("wemeet://page/company_contact_invite_list", new RouterActivityTarget(ContactsInviteActivity.class)),
        TuplesKt.to("wemeet://page/company_contact_invite", new RouterActivityTarget(CompanyContactInviteActivity.class)),
        TuplesKt.to("wemeet://page/company_contact_manage", new RouterActivityTarget(CompanyContactManageActivity.class)),
        TuplesKt.to("wemeet://page/person_contact_novice_guide", new RouterActivityTarget(NXPersonalContactsGuideActivity.class)),
        TuplesKt.to("wemeet://page/person_contact_new_add_user_list", new RouterActivityTarget(NXNewContactsListActivity.class)),
        TuplesKt.to("wemeet://page/profile_contact_info", new RouterActivityTarget(NXPageContactsSocialProfileActivity.class)),
        TuplesKt.to("wemeet://page/new_contacts_group", new RouterActivityTarget(CompanyContactsNewContactsGroupActivity.class))
    );

    private CompanyContactsRouterMapping() {
    }

    @Override
    public Map getSCHEME_MAP() {
        // Returns the field itself rather than a new map, so every call yields the identical
        // object built at class load.
        return SCHEME_MAP;
    }
}
