/*
 * Maps Android layout resource ids and root-view tags to this module's data-binding classes, so
 * the data binding library can turn an inflated view into its typed binding object. A layout id
 * first passes through INTERNAL_LAYOUT_ID_LOOKUP, which turns the resource id into a dense local
 * number from 1 to 52. getDataBinder then switches on that number, checks the root view's tag
 * against one expected string and constructs the matching BindingImpl. getLayoutId runs the other
 * way, from a tag string back to a resource id, through the nested InnerLayoutIdLookup map, and
 * convertBrIdToString reads the single entry of InnerBrLookup. Every table is static and filled in
 * a static initializer, and collectDependencies returns mappers from two other packages.
 */
package com.tordenex.bus;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tordenex.bus.databinding.ActivityBusCardBindingImpl;
import com.tordenex.bus.databinding.ActivityBusCardManageBindingImpl;
import com.tordenex.bus.databinding.ActivityBusCardStatusBindingImpl;
import com.tordenex.bus.databinding.ActivityBusCodeBindingImpl;
import com.tordenex.bus.databinding.ActivityBusLineListBindingImpl;
import com.tordenex.bus.databinding.ActivityBusLineListSechBindingImpl;
import com.tordenex.bus.databinding.ActivityBusRecordsBindingImpl;
import com.tordenex.bus.databinding.ActivityBusRouteBindingImpl;
import com.tordenex.bus.databinding.ActivityBusSearchBindingImpl;
import com.tordenex.bus.databinding.ActivityCodeBindingImpl;
import com.tordenex.bus.databinding.ActivityDetailsLayoutBindingImpl;
import com.tordenex.bus.databinding.ActivityEquityBindingImpl;
import com.tordenex.bus.databinding.ActivityForgotLayoutBindingImpl;
import com.tordenex.bus.databinding.ActivityForgotPasswordLayoutBindingImpl;
import com.tordenex.bus.databinding.ActivityGoingOutBindingImpl;
import com.tordenex.bus.databinding.ActivityGuideNfcBindingImpl;
import com.tordenex.bus.databinding.ActivityGwloginLayoutBindingImpl;
import com.tordenex.bus.databinding.ActivityLineListBindingImpl;
import com.tordenex.bus.databinding.ActivityLoginLayoutBindingImpl;
import com.tordenex.bus.databinding.ActivityMainBindingImpl;
import com.tordenex.bus.databinding.ActivityNavigationBindingImpl;
import com.tordenex.bus.databinding.ActivityNavigationListBindingImpl;
import com.tordenex.bus.databinding.ActivityNewsContentBindingImpl;
import com.tordenex.bus.databinding.ActivityNfcBindingImpl;
import com.tordenex.bus.databinding.ActivityNfcCardBindingImpl;
import com.tordenex.bus.databinding.ActivityNfcDetaulsBindingImpl;
import com.tordenex.bus.databinding.ActivityNfcRecordsBindingImpl;
import com.tordenex.bus.databinding.ActivityNfcServiceBindingImpl;
import com.tordenex.bus.databinding.ActivityNfcSuccesBindingImpl;
import com.tordenex.bus.databinding.ActivityNfcYearsBindingImpl;
import com.tordenex.bus.databinding.ActivityOtherListBindingImpl;
import com.tordenex.bus.databinding.ActivityPosSearchBindingImpl;
import com.tordenex.bus.databinding.ActivityReagrdBindingImpl;
import com.tordenex.bus.databinding.ActivityRechargeRecordBindingImpl;
import com.tordenex.bus.databinding.ActivitySearchRouteBindingImpl;
import com.tordenex.bus.databinding.ActivityShareBindingImpl;
import com.tordenex.bus.databinding.ActivityShopListBindingImpl;
import com.tordenex.bus.databinding.ActivitySiteEconomyBindingImpl;
import com.tordenex.bus.databinding.ActivitySitePosswordBindingImpl;
import com.tordenex.bus.databinding.ActivityStartAuthorityBindingImpl;
import com.tordenex.bus.databinding.ActivityStartPageBindingImpl;
import com.tordenex.bus.databinding.ActivityStationsListBindingImpl;
import com.tordenex.bus.databinding.ActivitySwitchBindingImpl;
import com.tordenex.bus.databinding.ActivityTimeBusBindingImpl;
import com.tordenex.bus.databinding.ActivityWithContentBindingImpl;
import com.tordenex.bus.databinding.ActivityWriteStatusLayoutBindingImpl;
import com.tordenex.bus.databinding.FragmentBusBindingImpl;
import com.tordenex.bus.databinding.FragmentReportBindingImpl;
import com.tordenex.bus.databinding.FragmentRideCodeBindingImpl;
import com.tordenex.bus.databinding.FragmentServiceBindingImpl;
import com.tordenex.bus.databinding.FragmentStudyBindingImpl;
import com.tordenex.bus.databinding.FragmentSuerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Declares no instance fields and keeps nothing between calls; every answer comes from the static
 * tables, so any two instances behave the same and an instance can be created freely.
 */
@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local layout numbers start at 1 because SparseIntArray.get returns 0 for a key it does not
     * hold, and getDataBinder reads 0 as "not a layout of this module". No constant may therefore
     * be 0, and each must differ from the others, or two layouts would share one switch branch and
     * one of them could never be bound.
     */
    private static final int LAYOUT_ACTIVITYBUSCARD = 1;

    private static final int LAYOUT_ACTIVITYBUSCARDMANAGE = 2;

    private static final int LAYOUT_ACTIVITYBUSCARDSTATUS = 3;

    private static final int LAYOUT_ACTIVITYBUSCODE = 4;

    private static final int LAYOUT_ACTIVITYBUSLINELIST = 5;

    private static final int LAYOUT_ACTIVITYBUSLINELISTSECH = 6;

    private static final int LAYOUT_ACTIVITYBUSRECORDS = 7;

    private static final int LAYOUT_ACTIVITYBUSROUTE = 8;

    private static final int LAYOUT_ACTIVITYBUSSEARCH = 9;

    private static final int LAYOUT_ACTIVITYCODE = 10;

    private static final int LAYOUT_ACTIVITYDETAILSLAYOUT = 11;

    private static final int LAYOUT_ACTIVITYEQUITY = 12;

    private static final int LAYOUT_ACTIVITYFORGOTLAYOUT = 13;

    private static final int LAYOUT_ACTIVITYFORGOTPASSWORDLAYOUT = 14;

    private static final int LAYOUT_ACTIVITYGOINGOUT = 15;

    private static final int LAYOUT_ACTIVITYGUIDENFC = 16;

    private static final int LAYOUT_ACTIVITYGWLOGINLAYOUT = 17;

    private static final int LAYOUT_ACTIVITYLINELIST = 18;

    private static final int LAYOUT_ACTIVITYLOGINLAYOUT = 19;

    /**
     * Worked case: R.layout.activity_main is stored against 20 in the table below, so a lookup of
     * that resource id yields 20 and selects the switch case that builds ActivityMainBindingImpl.
     */
    private static final int LAYOUT_ACTIVITYMAIN = 20;

    private static final int LAYOUT_ACTIVITYNAVIGATION = 21;

    private static final int LAYOUT_ACTIVITYNAVIGATIONLIST = 22;

    private static final int LAYOUT_ACTIVITYNEWSCONTENT = 23;

    private static final int LAYOUT_ACTIVITYNFC = 24;

    private static final int LAYOUT_ACTIVITYNFCCARD = 25;

    private static final int LAYOUT_ACTIVITYNFCDETAULS = 26;

    private static final int LAYOUT_ACTIVITYNFCRECORDS = 27;

    private static final int LAYOUT_ACTIVITYNFCSERVICE = 28;

    private static final int LAYOUT_ACTIVITYNFCSUCCES = 29;

    private static final int LAYOUT_ACTIVITYNFCYEARS = 30;

    private static final int LAYOUT_ACTIVITYOTHERLIST = 31;

    private static final int LAYOUT_ACTIVITYPOSSEARCH = 32;

    private static final int LAYOUT_ACTIVITYREAGRD = 33;

    private static final int LAYOUT_ACTIVITYRECHARGERECORD = 34;

    private static final int LAYOUT_ACTIVITYSEARCHROUTE = 35;

    private static final int LAYOUT_ACTIVITYSHARE = 36;

    private static final int LAYOUT_ACTIVITYSHOPLIST = 37;

    private static final int LAYOUT_ACTIVITYSITEECONOMY = 38;

    private static final int LAYOUT_ACTIVITYSITEPOSSWORD = 39;

    private static final int LAYOUT_ACTIVITYSTARTAUTHORITY = 40;

    private static final int LAYOUT_ACTIVITYSTARTPAGE = 41;

    private static final int LAYOUT_ACTIVITYSTATIONSLIST = 42;

    private static final int LAYOUT_ACTIVITYSWITCH = 43;

    private static final int LAYOUT_ACTIVITYTIMEBUS = 44;

    private static final int LAYOUT_ACTIVITYWITHCONTENT = 45;

    private static final int LAYOUT_ACTIVITYWRITESTATUSLAYOUT = 46;

    /**
     * Fragment layouts continue the same numbering after the activity layouts instead of starting
     * a new range, because one switch in getDataBinder serves both kinds and a restarted range
     * would collide with activity values.
     */
    private static final int LAYOUT_FRAGMENTBUS = 47;

    private static final int LAYOUT_FRAGMENTREPORT = 48;

    private static final int LAYOUT_FRAGMENTRIDECODE = 49;

    private static final int LAYOUT_FRAGMENTSERVICE = 50;

    private static final int LAYOUT_FRAGMENTSTUDY = 51;

    /**
     * 52 is both the highest local number and the count of layouts, and it is also the initial
     * capacity passed to the two lookup tables. Adding a layout means adding a constant here, a
     * put in each table and a case in the switch, all kept in step.
     */
    private static final int LAYOUT_FRAGMENTSUER = 52;

    /**
     * Keyed by the R.layout resource id and valued by the local constant. SparseIntArray stores
     * primitive ints without boxing, and its get returns 0 for a missing key, which is the
     * "unknown layout" signal used below.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(52);

    static {
        // Runs once when the class is initialized, so the table is full before any getDataBinder
        // call can read it. Each put must pair an R.layout id with the constant whose switch case
        // builds that layout's binding; a crossed pair would send a view to a case whose tag check
        // then throws IllegalArgumentException.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bus_card, LAYOUT_ACTIVITYBUSCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bus_card_manage, LAYOUT_ACTIVITYBUSCARDMANAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bus_card_status, LAYOUT_ACTIVITYBUSCARDSTATUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bus_code, LAYOUT_ACTIVITYBUSCODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bus_line_list, LAYOUT_ACTIVITYBUSLINELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bus_line_list_sech, LAYOUT_ACTIVITYBUSLINELISTSECH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bus_records, LAYOUT_ACTIVITYBUSRECORDS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bus_route, LAYOUT_ACTIVITYBUSROUTE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bus_search, LAYOUT_ACTIVITYBUSSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_code, LAYOUT_ACTIVITYCODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_details_layout, LAYOUT_ACTIVITYDETAILSLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_equity, LAYOUT_ACTIVITYEQUITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot_layout, LAYOUT_ACTIVITYFORGOTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot_password_layout, LAYOUT_ACTIVITYFORGOTPASSWORDLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_going_out, LAYOUT_ACTIVITYGOINGOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide_nfc, LAYOUT_ACTIVITYGUIDENFC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gwlogin_layout, LAYOUT_ACTIVITYGWLOGINLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_line_list, LAYOUT_ACTIVITYLINELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_layout, LAYOUT_ACTIVITYLOGINLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_navigation, LAYOUT_ACTIVITYNAVIGATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_navigation_list, LAYOUT_ACTIVITYNAVIGATIONLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_news_content, LAYOUT_ACTIVITYNEWSCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nfc, LAYOUT_ACTIVITYNFC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nfc_card, LAYOUT_ACTIVITYNFCCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nfc_detauls, LAYOUT_ACTIVITYNFCDETAULS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nfc_records, LAYOUT_ACTIVITYNFCRECORDS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nfc_service, LAYOUT_ACTIVITYNFCSERVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nfc_succes, LAYOUT_ACTIVITYNFCSUCCES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nfc_years, LAYOUT_ACTIVITYNFCYEARS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_other_list, LAYOUT_ACTIVITYOTHERLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pos_search, LAYOUT_ACTIVITYPOSSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reagrd, LAYOUT_ACTIVITYREAGRD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recharge_record, LAYOUT_ACTIVITYRECHARGERECORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_route, LAYOUT_ACTIVITYSEARCHROUTE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share, LAYOUT_ACTIVITYSHARE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shop_list, LAYOUT_ACTIVITYSHOPLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_site_economy, LAYOUT_ACTIVITYSITEECONOMY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_site_possword, LAYOUT_ACTIVITYSITEPOSSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_start_authority, LAYOUT_ACTIVITYSTARTAUTHORITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_start_page, LAYOUT_ACTIVITYSTARTPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_stations_list, LAYOUT_ACTIVITYSTATIONSLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_switch, LAYOUT_ACTIVITYSWITCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_time_bus, LAYOUT_ACTIVITYTIMEBUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_with_content, LAYOUT_ACTIVITYWITHCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_write_status_layout, LAYOUT_ACTIVITYWRITESTATUSLAYOUT);
        // Fragment layouts are registered exactly like activity layouts; the table makes no
        // distinction between the two kinds.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bus, LAYOUT_FRAGMENTBUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_report, LAYOUT_FRAGMENTREPORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ride_code, LAYOUT_FRAGMENTRIDECODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_service, LAYOUT_FRAGMENTSERVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_study, LAYOUT_FRAGMENTSTUDY);
        // Last of the 52 entries, matching the capacity given to the array above.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_suer, LAYOUT_FRAGMENTSUER);
    }

    /**
     * Gets the binding for a single root view in three steps: the resource id is turned into a
     * local number, the view's tag must equal that case's "layout/<name>_0" string, and the case
     * constructs the binding from the component and the view. For example, R.layout.fragment_bus
     * gives 47, and a tag of "layout/fragment_bus_0" returns a new FragmentBusBindingImpl; the
     * same id with any other tag throws, and an id not in the table returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An id the table does not hold gives 0 here rather than an exception.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Ids that belong to no layout of this module skip the tag check and the switch entirely
        // and end at the null return.
        if(localizedLayoutId > 0) {
            // The tag is read only once the id is known to be one of this module's layouts, so
            // views of other layouts are never required to carry a tag.
            final Object tag = view.getTag();
            // A known layout whose root view has no tag cannot be checked against the expected
            // string, so this throws a plain RuntimeException instead of returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every case has the same shape: compare the tag with one literal, construct the
            // binding on a match, otherwise throw with the received tag in the message. Each case
            // ends in return or throw, so none falls through, and each of the 52 local numbers has
            // a case of its own.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYBUSCARD: {
                    // equals is called on the literal rather than on the tag, so a tag that is not
                    // a String simply fails the comparison instead of throwing ClassCastException.
                    if ("layout/activity_bus_card_0".equals(tag)) {
                        return new ActivityBusCardBindingImpl(component, view);
                    }
                    // The message appends the received tag as it is; a view tagged
                    // "layout/activity_bus_card_1", for instance, is rejected and that string is
                    // reported, which helps trace which view was passed in.
                    throw new IllegalArgumentException("The tag for activity_bus_card is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYBUSCARDMANAGE: {
                    if ("layout/activity_bus_card_manage_0".equals(tag)) {
                        return new ActivityBusCardManageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bus_card_manage is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYBUSCARDSTATUS: {
                    if ("layout/activity_bus_card_status_0".equals(tag)) {
                        return new ActivityBusCardStatusBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bus_card_status is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYBUSCODE: {
                    if ("layout/activity_bus_code_0".equals(tag)) {
                        return new ActivityBusCodeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bus_code is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYBUSLINELIST: {
                    if ("layout/activity_bus_line_list_0".equals(tag)) {
                        return new ActivityBusLineListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bus_line_list is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYBUSLINELISTSECH: {
                    if ("layout/activity_bus_line_list_sech_0".equals(tag)) {
                        return new ActivityBusLineListSechBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bus_line_list_sech is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYBUSRECORDS: {
                    if ("layout/activity_bus_records_0".equals(tag)) {
                        return new ActivityBusRecordsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bus_records is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYBUSROUTE: {
                    if ("layout/activity_bus_route_0".equals(tag)) {
                        return new ActivityBusRouteBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bus_route is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYBUSSEARCH: {
                    if ("layout/activity_bus_search_0".equals(tag)) {
                        return new ActivityBusSearchBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bus_search is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCODE: {
                    if ("layout/activity_code_0".equals(tag)) {
                        return new ActivityCodeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_code is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYDETAILSLAYOUT: {
                    if ("layout/activity_details_layout_0".equals(tag)) {
                        return new ActivityDetailsLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_details_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYEQUITY: {
                    if ("layout/activity_equity_0".equals(tag)) {
                        return new ActivityEquityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_equity is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYFORGOTLAYOUT: {
                    if ("layout/activity_forgot_layout_0".equals(tag)) {
                        return new ActivityForgotLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_forgot_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYFORGOTPASSWORDLAYOUT: {
                    if ("layout/activity_forgot_password_layout_0".equals(tag)) {
                        return new ActivityForgotPasswordLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_forgot_password_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYGOINGOUT: {
                    if ("layout/activity_going_out_0".equals(tag)) {
                        return new ActivityGoingOutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_going_out is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYGUIDENFC: {
                    if ("layout/activity_guide_nfc_0".equals(tag)) {
                        return new ActivityGuideNfcBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_guide_nfc is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYGWLOGINLAYOUT: {
                    if ("layout/activity_gwlogin_layout_0".equals(tag)) {
                        return new ActivityGwloginLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_gwlogin_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLINELIST: {
                    if ("layout/activity_line_list_0".equals(tag)) {
                        return new ActivityLineListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_line_list is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLOGINLAYOUT: {
                    if ("layout/activity_login_layout_0".equals(tag)) {
                        return new ActivityLoginLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login_layout is invalid. Received: " + tag);
                }
                // Worked trace: layoutId R.layout.activity_main gives 20 from the table, this case
                // runs, and only the exact tag "layout/activity_main_0" returns
                // ActivityMainBindingImpl; "layout/activity_main_1" or any other string throws.
                case  LAYOUT_ACTIVITYMAIN: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYNAVIGATION: {
                    if ("layout/activity_navigation_0".equals(tag)) {
                        return new ActivityNavigationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_navigation is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYNAVIGATIONLIST: {
                    if ("layout/activity_navigation_list_0".equals(tag)) {
                        return new ActivityNavigationListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_navigation_list is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYNEWSCONTENT: {
                    if ("layout/activity_news_content_0".equals(tag)) {
                        return new ActivityNewsContentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_news_content is invalid. Received: " + tag);
                }
                // activity_nfc and the longer activity_nfc_* layouts are separate cases with
                // separate literals; because the comparison is exact, "layout/activity_nfc_0"
                // never matches a tag of activity_nfc_card or the others.
                case  LAYOUT_ACTIVITYNFC: {
                    if ("layout/activity_nfc_0".equals(tag)) {
                        return new ActivityNfcBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_nfc is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYNFCCARD: {
                    if ("layout/activity_nfc_card_0".equals(tag)) {
                        return new ActivityNfcCardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_nfc_card is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYNFCDETAULS: {
                    if ("layout/activity_nfc_detauls_0".equals(tag)) {
                        return new ActivityNfcDetaulsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_nfc_detauls is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYNFCRECORDS: {
                    if ("layout/activity_nfc_records_0".equals(tag)) {
                        return new ActivityNfcRecordsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_nfc_records is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYNFCSERVICE: {
                    if ("layout/activity_nfc_service_0".equals(tag)) {
                        return new ActivityNfcServiceBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_nfc_service is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYNFCSUCCES: {
                    if ("layout/activity_nfc_succes_0".equals(tag)) {
                        return new ActivityNfcSuccesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_nfc_succes is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYNFCYEARS: {
                    if ("layout/activity_nfc_years_0".equals(tag)) {
                        return new ActivityNfcYearsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_nfc_years is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYOTHERLIST: {
                    if ("layout/activity_other_list_0".equals(tag)) {
                        return new ActivityOtherListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_other_list is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPOSSEARCH: {
                    if ("layout/activity_pos_search_0".equals(tag)) {
                        return new ActivityPosSearchBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_pos_search is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYREAGRD: {
                    if ("layout/activity_reagrd_0".equals(tag)) {
                        return new ActivityReagrdBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_reagrd is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYRECHARGERECORD: {
                    if ("layout/activity_recharge_record_0".equals(tag)) {
                        return new ActivityRechargeRecordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_recharge_record is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSEARCHROUTE: {
                    if ("layout/activity_search_route_0".equals(tag)) {
                        return new ActivitySearchRouteBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_search_route is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSHARE: {
                    if ("layout/activity_share_0".equals(tag)) {
                        return new ActivityShareBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_share is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSHOPLIST: {
                    if ("layout/activity_shop_list_0".equals(tag)) {
                        return new ActivityShopListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_shop_list is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSITEECONOMY: {
                    if ("layout/activity_site_economy_0".equals(tag)) {
                        return new ActivitySiteEconomyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_site_economy is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSITEPOSSWORD: {
                    if ("layout/activity_site_possword_0".equals(tag)) {
                        return new ActivitySitePosswordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_site_possword is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSTARTAUTHORITY: {
                    if ("layout/activity_start_authority_0".equals(tag)) {
                        return new ActivityStartAuthorityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_start_authority is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSTARTPAGE: {
                    if ("layout/activity_start_page_0".equals(tag)) {
                        return new ActivityStartPageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_start_page is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSTATIONSLIST: {
                    if ("layout/activity_stations_list_0".equals(tag)) {
                        return new ActivityStationsListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_stations_list is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSWITCH: {
                    if ("layout/activity_switch_0".equals(tag)) {
                        return new ActivitySwitchBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_switch is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYTIMEBUS: {
                    if ("layout/activity_time_bus_0".equals(tag)) {
                        return new ActivityTimeBusBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_time_bus is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYWITHCONTENT: {
                    if ("layout/activity_with_content_0".equals(tag)) {
                        return new ActivityWithContentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_with_content is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYWRITESTATUSLAYOUT: {
                    if ("layout/activity_write_status_layout_0".equals(tag)) {
                        return new ActivityWriteStatusLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_write_status_layout is invalid. Received: " + tag);
                }
                // Fragment cases are checked the same way as activity cases; their tags also use
                // the "layout/" prefix and the "_0" suffix.
                case  LAYOUT_FRAGMENTBUS: {
                    if ("layout/fragment_bus_0".equals(tag)) {
                        return new FragmentBusBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_bus is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTREPORT: {
                    if ("layout/fragment_report_0".equals(tag)) {
                        return new FragmentReportBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_report is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTRIDECODE: {
                    if ("layout/fragment_ride_code_0".equals(tag)) {
                        return new FragmentRideCodeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_ride_code is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSERVICE: {
                    if ("layout/fragment_service_0".equals(tag)) {
                        return new FragmentServiceBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_service is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSTUDY: {
                    if ("layout/fragment_study_0".equals(tag)) {
                        return new FragmentStudyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_study is invalid. Received: " + tag);
                }
                // Highest local number, 52; every value stored in the table has been covered by a
                // case when the switch ends here.
                case  LAYOUT_FRAGMENTSUER: {
                    if ("layout/fragment_suer_0".equals(tag)) {
                        return new FragmentSuerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_suer is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for ids that are not in INTERNAL_LAYOUT_ID_LOOKUP, since every known id
        // either returns a binding or throws inside the switch.
        return null;
    }

    /**
     * Overload for a layout given as several root views. A null or empty array returns null at
     * once; otherwise, for a layout of this module, only the first view's tag is checked and a
     * missing tag throws. No branch here constructs a binding, so every call that does not throw
     * returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Checked before indexing, so a null or empty array cannot reach the views[0] access
        // below.
        if(views == null || views.length == 0) {
            return null;
        }
        // Same lookup and same 0-means-unknown rule as the single-view overload.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only element 0 is read; tags on the other views in the array are never inspected.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Both known and unknown layouts end here once the tag check has passed.
        return null;
    }

    /**
     * Reverse direction of the tag check in getDataBinder: turns a tag string into an R.layout id.
     * For example, "layout/activity_code_0" returns R.layout.activity_code, while an unknown
     * string or null returns 0, the same "unknown" value the sparse table uses.
     */
    @Override
    public int getLayoutId(String tag) {
        // Returns early, so a null tag gives 0 without touching the nested class.
        if (tag == null) {
            return 0;
        }
        // Referencing the nested class is what first initializes it, so the 52-entry map is built
        // on the first getLayoutId call that gets past the null check, not when the outer class
        // loads.
        Integer tmpVal = InnerLayoutIdLookup.layoutTagToId.get(tag);
        // A missing key gives null from HashMap.get, mapped here to 0 before unboxing so the
        // method never throws NullPointerException for an unknown tag.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Only id 0 is registered, giving "_all"; SparseArray.get returns null for any other id, and
     * that null is returned unchanged to the caller.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.brIdToName.get(localId);
        return tmpVal;
    }

    /**
     * Builds a new list on each call holding two fresh mapper instances from other packages; this
     * mapper does not add itself. The capacity of 2 matches the two entries exactly.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        // Fully qualified names are needed because both classes share the simple name
        // DataBinderMapperImpl with this class, and an import would clash with it.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.gs.keyboard.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holds the table behind convertBrIdToString; as a nested static class it is initialized only
     * when first referenced, not together with the outer class.
     */
    public static class InnerBrLookup {
        /**
         * Capacity 1 matches the single entry put below.
         */
        public static final SparseArray<String> brIdToName = new SparseArray<String>(1);
        static {
            // Id 0 maps to "_all", the only id this table knows; every other id reads as null.
            brIdToName.put(0, "_all");
        }

        /**
         * Private so the class cannot be instantiated; it exists only to hold its static table.
         */
        private InnerBrLookup() {}
    }

    /**
     * Holds the tag-to-id map used only by getLayoutId, kept in its own class so the map is built
     * lazily on first use.
     */
    public static class InnerLayoutIdLookup {
        /**
         * Keys are full tag strings and values are boxed R.layout ids; the capacity of 52 equals
         * the number of layouts registered.
         */
        public static final HashMap<String, Integer> layoutTagToId = new HashMap<String, Integer>(52);

        static {
            // Each key must be the exact literal that the matching case in getDataBinder compares
            // against, and each value the R.layout id that INTERNAL_LAYOUT_ID_LOOKUP sends to that
            // same case. Then getLayoutId on a view's tag, followed by getDataBinder with the
            // result, reaches the right binding; a key spelled differently from the case literal
            // would break that round trip.
            layoutTagToId.put("layout/activity_bus_card_0", R.layout.activity_bus_card);
            layoutTagToId.put("layout/activity_bus_card_manage_0", R.layout.activity_bus_card_manage);
            layoutTagToId.put("layout/activity_bus_card_status_0", R.layout.activity_bus_card_status);
            layoutTagToId.put("layout/activity_bus_code_0", R.layout.activity_bus_code);
            layoutTagToId.put("layout/activity_bus_line_list_0", R.layout.activity_bus_line_list);
            layoutTagToId.put("layout/activity_bus_line_list_sech_0", R.layout.activity_bus_line_list_sech);
            layoutTagToId.put("layout/activity_bus_records_0", R.layout.activity_bus_records);
            layoutTagToId.put("layout/activity_bus_route_0", R.layout.activity_bus_route);
            layoutTagToId.put("layout/activity_bus_search_0", R.layout.activity_bus_search);
            layoutTagToId.put("layout/activity_code_0", R.layout.activity_code);
            layoutTagToId.put("layout/activity_details_layout_0", R.layout.activity_details_layout);
            layoutTagToId.put("layout/activity_equity_0", R.layout.activity_equity);
            layoutTagToId.put("layout/activity_forgot_layout_0", R.layout.activity_forgot_layout);
            layoutTagToId.put("layout/activity_forgot_password_layout_0", R.layout.activity_forgot_password_layout);
            layoutTagToId.put("layout/activity_going_out_0", R.layout.activity_going_out);
            layoutTagToId.put("layout/activity_guide_nfc_0", R.layout.activity_guide_nfc);
            layoutTagToId.put("layout/activity_gwlogin_layout_0", R.layout.activity_gwlogin_layout);
            layoutTagToId.put("layout/activity_line_list_0", R.layout.activity_line_list);
            layoutTagToId.put("layout/activity_login_layout_0", R.layout.activity_login_layout);
            layoutTagToId.put("layout/activity_main_0", R.layout.activity_main);
            layoutTagToId.put("layout/activity_navigation_0", R.layout.activity_navigation);
            layoutTagToId.put("layout/activity_navigation_list_0", R.layout.activity_navigation_list);
            layoutTagToId.put("layout/activity_news_content_0", R.layout.activity_news_content);
            layoutTagToId.put("layout/activity_nfc_0", R.layout.activity_nfc);
            layoutTagToId.put("layout/activity_nfc_card_0", R.layout.activity_nfc_card);
            layoutTagToId.put("layout/activity_nfc_detauls_0", R.layout.activity_nfc_detauls);
            layoutTagToId.put("layout/activity_nfc_records_0", R.layout.activity_nfc_records);
            layoutTagToId.put("layout/activity_nfc_service_0", R.layout.activity_nfc_service);
            layoutTagToId.put("layout/activity_nfc_succes_0", R.layout.activity_nfc_succes);
            layoutTagToId.put("layout/activity_nfc_years_0", R.layout.activity_nfc_years);
            layoutTagToId.put("layout/activity_other_list_0", R.layout.activity_other_list);
            layoutTagToId.put("layout/activity_pos_search_0", R.layout.activity_pos_search);
            layoutTagToId.put("layout/activity_reagrd_0", R.layout.activity_reagrd);
            layoutTagToId.put("layout/activity_recharge_record_0", R.layout.activity_recharge_record);
            layoutTagToId.put("layout/activity_search_route_0", R.layout.activity_search_route);
            layoutTagToId.put("layout/activity_share_0", R.layout.activity_share);
            layoutTagToId.put("layout/activity_shop_list_0", R.layout.activity_shop_list);
            layoutTagToId.put("layout/activity_site_economy_0", R.layout.activity_site_economy);
            layoutTagToId.put("layout/activity_site_possword_0", R.layout.activity_site_possword);
            layoutTagToId.put("layout/activity_start_authority_0", R.layout.activity_start_authority);
            layoutTagToId.put("layout/activity_start_page_0", R.layout.activity_start_page);
            layoutTagToId.put("layout/activity_stations_list_0", R.layout.activity_stations_list);
            layoutTagToId.put("layout/activity_switch_0", R.layout.activity_switch);
            layoutTagToId.put("layout/activity_time_bus_0", R.layout.activity_time_bus);
            layoutTagToId.put("layout/activity_with_content_0", R.layout.activity_with_content);
            layoutTagToId.put("layout/activity_write_status_layout_0", R.layout.activity_write_status_layout);
            // Fragment tags follow the same "layout/<name>_0" form as activity tags, so one map
            // serves both kinds.
            layoutTagToId.put("layout/fragment_bus_0", R.layout.fragment_bus);
            layoutTagToId.put("layout/fragment_report_0", R.layout.fragment_report);
            layoutTagToId.put("layout/fragment_ride_code_0", R.layout.fragment_ride_code);
            layoutTagToId.put("layout/fragment_service_0", R.layout.fragment_service);
            layoutTagToId.put("layout/fragment_study_0", R.layout.fragment_study);
            // Last of the 52 entries, mirroring the last put in INTERNAL_LAYOUT_ID_LOOKUP.
            layoutTagToId.put("layout/fragment_suer_0", R.layout.fragment_suer);
        }

        /**
         * Private so the class cannot be instantiated; only its static map is used.
         */
        private InnerLayoutIdLookup() {}
    }
}
