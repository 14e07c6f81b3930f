/*
 * Connects this module's data-binding layouts to their generated binding classes for the androidx
 * data binding library. A layout resource id is first translated through INTERNAL_LAYOUT_ID_LOOKUP
 * into a dense internal id from 1 to 114. getDataBinder then splits those ids into blocks of 50 to
 * pick one of three helper methods, and the chosen helper checks the root view's tag string before
 * it constructs the binding. getLayoutId runs the reverse path, from a tag string back to a layout
 * resource id, and convertBrIdToString turns a small binding-variable id into its name. Every
 * lookup table is static and is written only during class initialization. collectDependencies
 * hands the library two further mapper instances.
 */
package com.galveren.peoplemodules;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galveren.peoplemodules.databinding.AbsenceBalanceItemBindingImpl;
import com.galveren.peoplemodules.databinding.AbsenceBalansOverviewBindingImpl;
import com.galveren.peoplemodules.databinding.AbsenceOverviewItemBindingImpl;
import com.galveren.peoplemodules.databinding.AbsenceRequestScreenBindingImpl;
import com.galveren.peoplemodules.databinding.AgendaOverviewBindingImpl;
import com.galveren.peoplemodules.databinding.AgendaRegistrationPageBindingImpl;
import com.galveren.peoplemodules.databinding.AppOnboardingBleutoothBindingImpl;
import com.galveren.peoplemodules.databinding.AppOnboardingCameraBindingImpl;
import com.galveren.peoplemodules.databinding.AppOnboardingLanguageBindingImpl;
import com.galveren.peoplemodules.databinding.AppOnboardingNotificationBindingImpl;
import com.galveren.peoplemodules.databinding.AppOnboardingNotificationSettingsBindingImpl;
import com.galveren.peoplemodules.databinding.AppOnboardingStorageBindingImpl;
import com.galveren.peoplemodules.databinding.AppOnboardingWelcomeBindingImpl;
import com.galveren.peoplemodules.databinding.AppSettingsDialogBindingImpl;
import com.galveren.peoplemodules.databinding.CbtAuxiliaryImageBindingImpl;
import com.galveren.peoplemodules.databinding.CbtAuxiliaryTextBindingImpl;
import com.galveren.peoplemodules.databinding.CbtButtonBindingImpl;
import com.galveren.peoplemodules.databinding.CbtCheckboxGroupBindingImpl;
import com.galveren.peoplemodules.databinding.CbtInfoDialogBindingImpl;
import com.galveren.peoplemodules.databinding.CbtMediaLayout1BindingImpl;
import com.galveren.peoplemodules.databinding.CbtMediaLayout2BindingImpl;
import com.galveren.peoplemodules.databinding.CbtSegmentControlBindingImpl;
import com.galveren.peoplemodules.databinding.CbtSignatureBindingImpl;
import com.galveren.peoplemodules.databinding.CbtTextBindingImpl;
import com.galveren.peoplemodules.databinding.CbtWysiwygBindingImpl;
import com.galveren.peoplemodules.databinding.CbtYoutubeBindingImpl;
import com.galveren.peoplemodules.databinding.CbtYoutubeCustomBindingImpl;
import com.galveren.peoplemodules.databinding.ChatChannelOverviewBindingImpl;
import com.galveren.peoplemodules.databinding.ChatGroupchannelDeleteMemberDialogBindingImpl;
import com.galveren.peoplemodules.databinding.ChatGroupchannelDetailBindingImpl;
import com.galveren.peoplemodules.databinding.ChatGroupchannelItemBindingImpl;
import com.galveren.peoplemodules.databinding.ChatGroupchannelMemberDialogBindingImpl;
import com.galveren.peoplemodules.databinding.ChatOverviewBindingImpl;
import com.galveren.peoplemodules.databinding.ClothingOverviewItemBindingImpl;
import com.galveren.peoplemodules.databinding.ClothingRequestScreenBindingImpl;
import com.galveren.peoplemodules.databinding.ContactScreenBindingImpl;
import com.galveren.peoplemodules.databinding.DamageReportInfoScreenBindingImpl;
import com.galveren.peoplemodules.databinding.DeclarationAbsenceOverviewBindingImpl;
import com.galveren.peoplemodules.databinding.DeclarationOverviewItemBindingImpl;
import com.galveren.peoplemodules.databinding.DynamicHistorieOverviewBindingImpl;
import com.galveren.peoplemodules.databinding.DynamicHistorieOverviewItemBindingImpl;
import com.galveren.peoplemodules.databinding.DynamicModuleOverviewBindingImpl;
import com.galveren.peoplemodules.databinding.DynamicModuleOverviewItemBindingImpl;
import com.galveren.peoplemodules.databinding.DynamicReportBindingImpl;
import com.galveren.peoplemodules.databinding.EnqueteOverviewBindingImpl;
import com.galveren.peoplemodules.databinding.EnqueteScreenBindingImpl;
import com.galveren.peoplemodules.databinding.FeedAddScreenBindingImpl;
import com.galveren.peoplemodules.databinding.FeedDetailBindingImpl;
import com.galveren.peoplemodules.databinding.FeedOverviewBindingImpl;
import com.galveren.peoplemodules.databinding.FeedOverviewItemBindingImpl;
import com.galveren.peoplemodules.databinding.FeedPopupMenuBindingImpl;
import com.galveren.peoplemodules.databinding.FeedUpdateReactionBindingImpl;
import com.galveren.peoplemodules.databinding.FetchappmodelViewPdfBindingImpl;
import com.galveren.peoplemodules.databinding.FetchappmodelWizardBindingImpl;
import com.galveren.peoplemodules.databinding.ForgotPasswordBindingImpl;
import com.galveren.peoplemodules.databinding.FormfieldAddressBindingImpl;
import com.galveren.peoplemodules.databinding.FormfieldMediaBindingImpl;
import com.galveren.peoplemodules.databinding.FormfieldSegmentBindingImpl;
import com.galveren.peoplemodules.databinding.FormfieldTextBindingImpl;
import com.galveren.peoplemodules.databinding.FormfieldWysiwygBindingImpl;
import com.galveren.peoplemodules.databinding.HourRegistrationItemBindingImpl;
import com.galveren.peoplemodules.databinding.HourRegistrationScreenBindingImpl;
import com.galveren.peoplemodules.databinding.InfoOverviewBindingImpl;
import com.galveren.peoplemodules.databinding.InspectionMultipleChoiceScreenBindingImpl;
import com.galveren.peoplemodules.databinding.InspectionQuestionOverviewBindingImpl;
import com.galveren.peoplemodules.databinding.InspectionScreenBindingImpl;
import com.galveren.peoplemodules.databinding.InspectionSignatureScreenBindingImpl;
import com.galveren.peoplemodules.databinding.LoginScreenBindingImpl;
import com.galveren.peoplemodules.databinding.MessageOverviewBindingImpl;
import com.galveren.peoplemodules.databinding.MkgActivenessItemBindingImpl;
import com.galveren.peoplemodules.databinding.MkgAgentItemBindingImpl;
import com.galveren.peoplemodules.databinding.MkgButtonViewBindingImpl;
import com.galveren.peoplemodules.databinding.MkgCategorizedOverviewItemBindingImpl;
import com.galveren.peoplemodules.databinding.MkgCategorizedStackCollectionItemBindingImpl;
import com.galveren.peoplemodules.databinding.MkgCategorizedStackItemBindingImpl;
import com.galveren.peoplemodules.databinding.MkgCategorizedStackViewBindingImpl;
import com.galveren.peoplemodules.databinding.MkgCollapsableStackItemBindingImpl;
import com.galveren.peoplemodules.databinding.MkgDetailBindingImpl;
import com.galveren.peoplemodules.databinding.MkgHorizontalCategoryViewBindingImpl;
import com.galveren.peoplemodules.databinding.MkgInfoItemBindingImpl;
import com.galveren.peoplemodules.databinding.MkgLoginScreenBindingImpl;
import com.galveren.peoplemodules.databinding.MkgOpenPostListItemBindingImpl;
import com.galveren.peoplemodules.databinding.MkgOpenPostTableBindingImpl;
import com.galveren.peoplemodules.databinding.MkgOpenPostTableItemBindingImpl;
import com.galveren.peoplemodules.databinding.MkgOverviewBindingImpl;
import com.galveren.peoplemodules.databinding.MkgPageSwitchItemBindingImpl;
import com.galveren.peoplemodules.databinding.MkgPlaceholderItemBindingImpl;
import com.galveren.peoplemodules.databinding.MkgSpacingItemBindingImpl;
import com.galveren.peoplemodules.databinding.MkgStartScreenBindingImpl;
import com.galveren.peoplemodules.databinding.MkgVerticalInfoDoubleItemBindingImpl;
import com.galveren.peoplemodules.databinding.MkgVerticalInfoItemBindingImpl;
import com.galveren.peoplemodules.databinding.NewsOverviewBindingImpl;
import com.galveren.peoplemodules.databinding.NoNetworkDialogBindingImpl;
import com.galveren.peoplemodules.databinding.OpendoorDialogBindingImpl;
import com.galveren.peoplemodules.databinding.PayslipOverviewBindingImpl;
import com.galveren.peoplemodules.databinding.PinScreenBindingImpl;
import com.galveren.peoplemodules.databinding.ProfileBindingImpl;
import com.galveren.peoplemodules.databinding.ProfileDocumentListItemBindingImpl;
import com.galveren.peoplemodules.databinding.ProfileDocumentUploadScreenBindingImpl;
import com.galveren.peoplemodules.databinding.RegulationBindingImpl;
import com.galveren.peoplemodules.databinding.RegulationDetailBindingImpl;
import com.galveren.peoplemodules.databinding.SelectScreenBindingImpl;
import com.galveren.peoplemodules.databinding.SettingsLanguageSelectionDialogBindingImpl;
import com.galveren.peoplemodules.databinding.SettingsOverviewBindingImpl;
import com.galveren.peoplemodules.databinding.SettingsOverviewInfoBindingImpl;
import com.galveren.peoplemodules.databinding.SettingsOverviewLanguageBindingImpl;
import com.galveren.peoplemodules.databinding.SicknessOverviewBindingImpl;
import com.galveren.peoplemodules.databinding.SicknessOverviewItemBindingImpl;
import com.galveren.peoplemodules.databinding.SicknessRecoveryDialogBindingImpl;
import com.galveren.peoplemodules.databinding.SignatureScreenBindingImpl;
import com.galveren.peoplemodules.databinding.ToolboxDetailBindingImpl;
import com.galveren.peoplemodules.databinding.ToolboxOverviewBindingImpl;
import com.galveren.peoplemodules.databinding.UserDetailBindingImpl;
import com.galveren.peoplemodules.databinding.UserOverviewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Ids and tags this mapper doesn't know produce null or 0 rather than an exception: getDataBinder,
 * getLayoutId and convertBrIdToString all behave this way. A known layout whose root view has a
 * missing or mismatched tag does throw. Keeping that split intact lets the library try other
 * mappers for layouts that aren't listed here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids begin at 1 because SparseIntArray.get returns 0 for a missing key. The value 0
   * must stay free to mean "layout not in this table", which is exactly what getDataBinder's "> 0"
   * test relies on.
   */
  private static final int LAYOUT_ABSENCEBALANCEITEM = 1;

  /**
   * The ids run consecutively with no gaps and follow the alphabetical order of the layout names.
   * getDataBinder's block arithmetic depends on this numbering. Inserting a layout in the middle
   * shifts every later id by one, and that shift can move a layout across a block boundary into
   * another helper method.
   */
  private static final int LAYOUT_ABSENCEBALANSOVERVIEW = 2;

  private static final int LAYOUT_ABSENCEOVERVIEWITEM = 3;

  private static final int LAYOUT_ABSENCEREQUESTSCREEN = 4;

  private static final int LAYOUT_AGENDAOVERVIEW = 5;

  private static final int LAYOUT_AGENDAREGISTRATIONPAGE = 6;

  /**
   * The constant, its R.layout field and its tag string all use this exact spelling. Any one of
   * the three spelled differently breaks the match between them.
   */
  private static final int LAYOUT_APPONBOARDINGBLEUTOOTH = 7;

  private static final int LAYOUT_APPONBOARDINGCAMERA = 8;

  private static final int LAYOUT_APPONBOARDINGLANGUAGE = 9;

  private static final int LAYOUT_APPONBOARDINGNOTIFICATION = 10;

  private static final int LAYOUT_APPONBOARDINGNOTIFICATIONSETTINGS = 11;

  private static final int LAYOUT_APPONBOARDINGSTORAGE = 12;

  private static final int LAYOUT_APPONBOARDINGWELCOME = 13;

  private static final int LAYOUT_APPSETTINGSDIALOG = 14;

  private static final int LAYOUT_CBTAUXILIARYIMAGE = 15;

  private static final int LAYOUT_CBTAUXILIARYTEXT = 16;

  private static final int LAYOUT_CBTBUTTON = 17;

  private static final int LAYOUT_CBTCHECKBOXGROUP = 18;

  private static final int LAYOUT_CBTINFODIALOG = 19;

  private static final int LAYOUT_CBTMEDIALAYOUT1 = 20;

  private static final int LAYOUT_CBTMEDIALAYOUT2 = 21;

  private static final int LAYOUT_CBTSEGMENTCONTROL = 22;

  private static final int LAYOUT_CBTSIGNATURE = 23;

  private static final int LAYOUT_CBTTEXT = 24;

  private static final int LAYOUT_CBTWYSIWYG = 25;

  private static final int LAYOUT_CBTYOUTUBE = 26;

  private static final int LAYOUT_CBTYOUTUBECUSTOM = 27;

  private static final int LAYOUT_CHATCHANNELOVERVIEW = 28;

  private static final int LAYOUT_CHATGROUPCHANNELDELETEMEMBERDIALOG = 29;

  private static final int LAYOUT_CHATGROUPCHANNELDETAIL = 30;

  private static final int LAYOUT_CHATGROUPCHANNELITEM = 31;

  private static final int LAYOUT_CHATGROUPCHANNELMEMBERDIALOG = 32;

  private static final int LAYOUT_CHATOVERVIEW = 33;

  private static final int LAYOUT_CLOTHINGOVERVIEWITEM = 34;

  private static final int LAYOUT_CLOTHINGREQUESTSCREEN = 35;

  private static final int LAYOUT_CONTACTSCREEN = 36;

  private static final int LAYOUT_DAMAGEREPORTINFOSCREEN = 37;

  private static final int LAYOUT_DECLARATIONABSENCEOVERVIEW = 38;

  private static final int LAYOUT_DECLARATIONOVERVIEWITEM = 39;

  private static final int LAYOUT_DYNAMICHISTORIEOVERVIEW = 40;

  private static final int LAYOUT_DYNAMICHISTORIEOVERVIEWITEM = 41;

  private static final int LAYOUT_DYNAMICMODULEOVERVIEW = 42;

  private static final int LAYOUT_DYNAMICMODULEOVERVIEWITEM = 43;

  private static final int LAYOUT_DYNAMICREPORT = 44;

  private static final int LAYOUT_ENQUETEOVERVIEW = 45;

  private static final int LAYOUT_ENQUETESCREEN = 46;

  private static final int LAYOUT_FEEDADDSCREEN = 47;

  private static final int LAYOUT_FEEDDETAIL = 48;

  private static final int LAYOUT_FEEDOVERVIEW = 49;

  /**
   * Id 50 is the last one served by internalGetViewDataBinding0, because (50 - 1) / 50 = 0.
   */
  private static final int LAYOUT_FEEDOVERVIEWITEM = 50;

  /**
   * Id 51 opens the second block, because (51 - 1) / 50 = 1. The feed popup layout is therefore
   * built in internalGetViewDataBinding1, even though the feed layouts just before it are built in
   * the first helper.
   */
  private static final int LAYOUT_FEEDPOPUPMENU = 51;

  private static final int LAYOUT_FEEDUPDATEREACTION = 52;

  private static final int LAYOUT_FETCHAPPMODELVIEWPDF = 53;

  private static final int LAYOUT_FETCHAPPMODELWIZARD = 54;

  private static final int LAYOUT_FORGOTPASSWORD = 55;

  private static final int LAYOUT_FORMFIELDADDRESS = 56;

  private static final int LAYOUT_FORMFIELDMEDIA = 57;

  private static final int LAYOUT_FORMFIELDSEGMENT = 58;

  private static final int LAYOUT_FORMFIELDTEXT = 59;

  private static final int LAYOUT_FORMFIELDWYSIWYG = 60;

  private static final int LAYOUT_HOURREGISTRATIONITEM = 61;

  private static final int LAYOUT_HOURREGISTRATIONSCREEN = 62;

  private static final int LAYOUT_INFOOVERVIEW = 63;

  private static final int LAYOUT_INSPECTIONMULTIPLECHOICESCREEN = 64;

  private static final int LAYOUT_INSPECTIONQUESTIONOVERVIEW = 65;

  private static final int LAYOUT_INSPECTIONSCREEN = 66;

  private static final int LAYOUT_INSPECTIONSIGNATURESCREEN = 67;

  /**
   * Id 68 sits in the middle of the second block, because (68 - 1) / 50 = 1. It is routed there
   * purely by this number, not by its name.
   */
  private static final int LAYOUT_LOGINSCREEN = 68;

  private static final int LAYOUT_MESSAGEOVERVIEW = 69;

  private static final int LAYOUT_MKGACTIVENESSITEM = 70;

  private static final int LAYOUT_MKGAGENTITEM = 71;

  private static final int LAYOUT_MKGBUTTONVIEW = 72;

  private static final int LAYOUT_MKGCATEGORIZEDOVERVIEWITEM = 73;

  private static final int LAYOUT_MKGCATEGORIZEDSTACKCOLLECTIONITEM = 74;

  private static final int LAYOUT_MKGCATEGORIZEDSTACKITEM = 75;

  private static final int LAYOUT_MKGCATEGORIZEDSTACKVIEW = 76;

  private static final int LAYOUT_MKGCOLLAPSABLESTACKITEM = 77;

  private static final int LAYOUT_MKGDETAIL = 78;

  private static final int LAYOUT_MKGHORIZONTALCATEGORYVIEW = 79;

  private static final int LAYOUT_MKGINFOITEM = 80;

  private static final int LAYOUT_MKGLOGINSCREEN = 81;

  private static final int LAYOUT_MKGOPENPOSTLISTITEM = 82;

  private static final int LAYOUT_MKGOPENPOSTTABLE = 83;

  private static final int LAYOUT_MKGOPENPOSTTABLEITEM = 84;

  private static final int LAYOUT_MKGOVERVIEW = 85;

  private static final int LAYOUT_MKGPAGESWITCHITEM = 86;

  private static final int LAYOUT_MKGPLACEHOLDERITEM = 87;

  private static final int LAYOUT_MKGSPACINGITEM = 88;

  private static final int LAYOUT_MKGSTARTSCREEN = 89;

  private static final int LAYOUT_MKGVERTICALINFODOUBLEITEM = 90;

  private static final int LAYOUT_MKGVERTICALINFOITEM = 91;

  private static final int LAYOUT_NEWSOVERVIEW = 92;

  private static final int LAYOUT_NONETWORKDIALOG = 93;

  private static final int LAYOUT_OPENDOORDIALOG = 94;

  private static final int LAYOUT_PAYSLIPOVERVIEW = 95;

  private static final int LAYOUT_PINSCREEN = 96;

  private static final int LAYOUT_PROFILE = 97;

  private static final int LAYOUT_PROFILEDOCUMENTLISTITEM = 98;

  private static final int LAYOUT_PROFILEDOCUMENTUPLOADSCREEN = 99;

  /**
   * Id 100 closes the second block, because (100 - 1) / 50 = 1.
   */
  private static final int LAYOUT_REGULATION = 100;

  /**
   * From id 101 on, (101 - 1) / 50 = 2, so these layouts go to internalGetViewDataBinding2.
   */
  private static final int LAYOUT_REGULATIONDETAIL = 101;

  private static final int LAYOUT_SELECTSCREEN = 102;

  private static final int LAYOUT_SETTINGSLANGUAGESELECTIONDIALOG = 103;

  private static final int LAYOUT_SETTINGSOVERVIEW = 104;

  private static final int LAYOUT_SETTINGSOVERVIEWINFO = 105;

  private static final int LAYOUT_SETTINGSOVERVIEWLANGUAGE = 106;

  private static final int LAYOUT_SICKNESSOVERVIEW = 107;

  private static final int LAYOUT_SICKNESSOVERVIEWITEM = 108;

  private static final int LAYOUT_SICKNESSRECOVERYDIALOG = 109;

  private static final int LAYOUT_SIGNATURESCREEN = 110;

  private static final int LAYOUT_TOOLBOXDETAIL = 111;

  private static final int LAYOUT_TOOLBOXOVERVIEW = 112;

  private static final int LAYOUT_USERDETAIL = 113;

  /**
   * 114 is both the highest id and the number of layouts, and it also sizes both lookup tables.
   * Since (114 - 1) / 50 = 2, the third helper method covers the last 14 ids, 101 to 114.
   */
  private static final int LAYOUT_USEROVERVIEW = 114;

  /**
   * Translates R.layout resource ids, which are not contiguous from 1, into the dense ids 1 to
   * 114. The initial capacity of 114 matches the number of put calls below, so the array has room
   * for every entry from the start.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(114);

  static {
    // This static initializer runs once, when the class is initialized and before any of its
    // methods can execute. No method of the class writes to this table afterwards, so every later
    // call reads the same fixed contents.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.absence_balance_item, LAYOUT_ABSENCEBALANCEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.absence_balans_overview, LAYOUT_ABSENCEBALANSOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.absence_overview_item, LAYOUT_ABSENCEOVERVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.absence_request_screen, LAYOUT_ABSENCEREQUESTSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.agenda_overview, LAYOUT_AGENDAOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.agenda_registration_page, LAYOUT_AGENDAREGISTRATIONPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_onboarding_bleutooth, LAYOUT_APPONBOARDINGBLEUTOOTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_onboarding_camera, LAYOUT_APPONBOARDINGCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_onboarding_language, LAYOUT_APPONBOARDINGLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_onboarding_notification, LAYOUT_APPONBOARDINGNOTIFICATION);
    // This key is a separate resource from app_onboarding_notification above, and it gets its own
    // internal id, 11. The lookup is by exact resource id, so a shared name prefix never matters.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_onboarding_notification_settings, LAYOUT_APPONBOARDINGNOTIFICATIONSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_onboarding_storage, LAYOUT_APPONBOARDINGSTORAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_onboarding_welcome, LAYOUT_APPONBOARDINGWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_settings_dialog, LAYOUT_APPSETTINGSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cbt_auxiliary_image, LAYOUT_CBTAUXILIARYIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cbt_auxiliary_text, LAYOUT_CBTAUXILIARYTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cbt_button, LAYOUT_CBTBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cbt_checkbox_group, LAYOUT_CBTCHECKBOXGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cbt_info_dialog, LAYOUT_CBTINFODIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cbt_media_layout1, LAYOUT_CBTMEDIALAYOUT1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cbt_media_layout2, LAYOUT_CBTMEDIALAYOUT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cbt_segment_control, LAYOUT_CBTSEGMENTCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cbt_signature, LAYOUT_CBTSIGNATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cbt_text, LAYOUT_CBTTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cbt_wysiwyg, LAYOUT_CBTWYSIWYG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cbt_youtube, LAYOUT_CBTYOUTUBE);
    // SparseIntArray keeps its keys sorted and finds them by binary search. The order of these put
    // calls therefore doesn't affect lookups; what matters is that each resource id is paired with
    // its own constant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cbt_youtube_custom, LAYOUT_CBTYOUTUBECUSTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_channel_overview, LAYOUT_CHATCHANNELOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_groupchannel_delete_member_dialog, LAYOUT_CHATGROUPCHANNELDELETEMEMBERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_groupchannel_detail, LAYOUT_CHATGROUPCHANNELDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_groupchannel_item, LAYOUT_CHATGROUPCHANNELITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_groupchannel_member_dialog, LAYOUT_CHATGROUPCHANNELMEMBERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_overview, LAYOUT_CHATOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.clothing_overview_item, LAYOUT_CLOTHINGOVERVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.clothing_request_screen, LAYOUT_CLOTHINGREQUESTSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_screen, LAYOUT_CONTACTSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.damage_report_info_screen, LAYOUT_DAMAGEREPORTINFOSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.declaration_absence_overview, LAYOUT_DECLARATIONABSENCEOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.declaration_overview_item, LAYOUT_DECLARATIONOVERVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynamic_historie_overview, LAYOUT_DYNAMICHISTORIEOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynamic_historie_overview_item, LAYOUT_DYNAMICHISTORIEOVERVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynamic_module_overview, LAYOUT_DYNAMICMODULEOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynamic_module_overview_item, LAYOUT_DYNAMICMODULEOVERVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynamic_report, LAYOUT_DYNAMICREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.enquete_overview, LAYOUT_ENQUETEOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.enquete_screen, LAYOUT_ENQUETESCREEN);
    // These entries write R with its full package path. The file sits in package
    // com.galveren.peoplemodules and imports no other R, so the plain R used elsewhere resolves to
    // this same class. Both spellings yield identical ids.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galveren.peoplemodules.R.layout.feed_add_screen, LAYOUT_FEEDADDSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galveren.peoplemodules.R.layout.feed_detail, LAYOUT_FEEDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galveren.peoplemodules.R.layout.feed_overview, LAYOUT_FEEDOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galveren.peoplemodules.R.layout.feed_overview_item, LAYOUT_FEEDOVERVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galveren.peoplemodules.R.layout.feed_popup_menu, LAYOUT_FEEDPOPUPMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galveren.peoplemodules.R.layout.feed_update_reaction, LAYOUT_FEEDUPDATEREACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galveren.peoplemodules.R.layout.fetchappmodel_view_pdf, LAYOUT_FETCHAPPMODELVIEWPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galveren.peoplemodules.R.layout.fetchappmodel_wizard, LAYOUT_FETCHAPPMODELWIZARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galveren.peoplemodules.R.layout.forgot_password, LAYOUT_FORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galveren.peoplemodules.R.layout.formfield_address, LAYOUT_FORMFIELDADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galveren.peoplemodules.R.layout.formfield_media, LAYOUT_FORMFIELDMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galveren.peoplemodules.R.layout.formfield_segment, LAYOUT_FORMFIELDSEGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galveren.peoplemodules.R.layout.formfield_text, LAYOUT_FORMFIELDTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galveren.peoplemodules.R.layout.formfield_wysiwyg, LAYOUT_FORMFIELDWYSIWYG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galveren.peoplemodules.R.layout.hour_registration_item, LAYOUT_HOURREGISTRATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galveren.peoplemodules.R.layout.hour_registration_screen, LAYOUT_HOURREGISTRATIONSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galveren.peoplemodules.R.layout.info_overview, LAYOUT_INFOOVERVIEW);
    // The unqualified R resumes here. The keys still come from the same generated class as the
    // qualified entries just above.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inspection_multiple_choice_screen, LAYOUT_INSPECTIONMULTIPLECHOICESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inspection_question_overview, LAYOUT_INSPECTIONQUESTIONOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inspection_screen, LAYOUT_INSPECTIONSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inspection_signature_screen, LAYOUT_INSPECTIONSIGNATURESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_screen, LAYOUT_LOGINSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_overview, LAYOUT_MESSAGEOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mkg_activeness_item, LAYOUT_MKGACTIVENESSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mkg_agent_item, LAYOUT_MKGAGENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mkg_button_view, LAYOUT_MKGBUTTONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mkg_categorized_overview_item, LAYOUT_MKGCATEGORIZEDOVERVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mkg_categorized_stack_collection_item, LAYOUT_MKGCATEGORIZEDSTACKCOLLECTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mkg_categorized_stack_item, LAYOUT_MKGCATEGORIZEDSTACKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mkg_categorized_stack_view, LAYOUT_MKGCATEGORIZEDSTACKVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mkg_collapsable_stack_item, LAYOUT_MKGCOLLAPSABLESTACKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mkg_detail, LAYOUT_MKGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mkg_horizontal_category_view, LAYOUT_MKGHORIZONTALCATEGORYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mkg_info_item, LAYOUT_MKGINFOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mkg_login_screen, LAYOUT_MKGLOGINSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mkg_open_post_list_item, LAYOUT_MKGOPENPOSTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mkg_open_post_table, LAYOUT_MKGOPENPOSTTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mkg_open_post_table_item, LAYOUT_MKGOPENPOSTTABLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mkg_overview, LAYOUT_MKGOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mkg_page_switch_item, LAYOUT_MKGPAGESWITCHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mkg_placeholder_item, LAYOUT_MKGPLACEHOLDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mkg_spacing_item, LAYOUT_MKGSPACINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mkg_start_screen, LAYOUT_MKGSTARTSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mkg_vertical_info_double_item, LAYOUT_MKGVERTICALINFODOUBLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mkg_vertical_info_item, LAYOUT_MKGVERTICALINFOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_overview, LAYOUT_NEWSOVERVIEW);
    // This single entry uses the qualified R among unqualified neighbours; the value it stores is
    // the same either way.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galveren.peoplemodules.R.layout.no_network_dialog, LAYOUT_NONETWORKDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.opendoor_dialog, LAYOUT_OPENDOORDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payslip_overview, LAYOUT_PAYSLIPOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pin_screen, LAYOUT_PINSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile, LAYOUT_PROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_document_list_item, LAYOUT_PROFILEDOCUMENTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_document_upload_screen, LAYOUT_PROFILEDOCUMENTUPLOADSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.regulation, LAYOUT_REGULATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.regulation_detail, LAYOUT_REGULATIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_screen, LAYOUT_SELECTSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_language_selection_dialog, LAYOUT_SETTINGSLANGUAGESELECTIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_overview, LAYOUT_SETTINGSOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_overview_info, LAYOUT_SETTINGSOVERVIEWINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_overview_language, LAYOUT_SETTINGSOVERVIEWLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sickness_overview, LAYOUT_SICKNESSOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sickness_overview_item, LAYOUT_SICKNESSOVERVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sickness_recovery_dialog, LAYOUT_SICKNESSRECOVERYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.signature_screen, LAYOUT_SIGNATURESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbox_detail, LAYOUT_TOOLBOXDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbox_overview, LAYOUT_TOOLBOXOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_detail, LAYOUT_USERDETAIL);
    // This last put brings the table to 114 keys. A layout missing from this table makes
    // getDataBinder return null for it, even if one of the helper methods has a case for its
    // internal id, because the lookup yields 0 before any helper runs.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_overview, LAYOUT_USEROVERVIEW);
  }

  /**
   * Builds the binding for internal ids 1 to 50, the block getDataBinder selects when (id - 1) /
   * 50 is 0. Each case accepts the view only when its tag equals the exact string "layout/<layout
   * name>_0". Any other tag, including one that belongs to a different layout, throws an
   * IllegalArgumentException whose message carries the tag received. The component argument is
   * passed straight to the binding's constructor and is not read here.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The switch has no default, so an id outside this block drops to the final return null. Every
    // case either returns or throws, so no case falls through into the next one.
    switch(internalId) {
      case  LAYOUT_ABSENCEBALANCEITEM: {
        // equals is called on the string literal rather than on tag, so the comparison itself
        // can't throw. getDataBinder has already rejected a null tag before calling this method.
        if ("layout/absence_balance_item_0".equals(tag)) {
          return new AbsenceBalanceItemBindingImpl(component, view);
        }
        // Reached when the internal id belongs here but the view carries another tag, for example
        // "layout/absence_overview_item_0" arriving with id 1. The tag is joined into the message
        // by string concatenation, so a non-String tag appears in its toString form.
        throw new IllegalArgumentException("The tag for absence_balance_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ABSENCEBALANSOVERVIEW: {
        if ("layout/absence_balans_overview_0".equals(tag)) {
          return new AbsenceBalansOverviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for absence_balans_overview is invalid. Received: " + tag);
      }
      case  LAYOUT_ABSENCEOVERVIEWITEM: {
        if ("layout/absence_overview_item_0".equals(tag)) {
          return new AbsenceOverviewItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for absence_overview_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ABSENCEREQUESTSCREEN: {
        if ("layout/absence_request_screen_0".equals(tag)) {
          return new AbsenceRequestScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for absence_request_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_AGENDAOVERVIEW: {
        if ("layout/agenda_overview_0".equals(tag)) {
          return new AgendaOverviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for agenda_overview is invalid. Received: " + tag);
      }
      case  LAYOUT_AGENDAREGISTRATIONPAGE: {
        if ("layout/agenda_registration_page_0".equals(tag)) {
          return new AgendaRegistrationPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for agenda_registration_page is invalid. Received: " + tag);
      }
      // Id 7 gives (7 - 1) / 50 = 0, which is why this case lives in the first helper.
      case  LAYOUT_APPONBOARDINGBLEUTOOTH: {
        if ("layout/app_onboarding_bleutooth_0".equals(tag)) {
          return new AppOnboardingBleutoothBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_onboarding_bleutooth is invalid. Received: " + tag);
      }
      case  LAYOUT_APPONBOARDINGCAMERA: {
        if ("layout/app_onboarding_camera_0".equals(tag)) {
          return new AppOnboardingCameraBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_onboarding_camera is invalid. Received: " + tag);
      }
      case  LAYOUT_APPONBOARDINGLANGUAGE: {
        if ("layout/app_onboarding_language_0".equals(tag)) {
          return new AppOnboardingLanguageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_onboarding_language is invalid. Received: " + tag);
      }
      case  LAYOUT_APPONBOARDINGNOTIFICATION: {
        if ("layout/app_onboarding_notification_0".equals(tag)) {
          return new AppOnboardingNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_onboarding_notification is invalid. Received: " + tag);
      }
      // This tag shares the "app_onboarding_notification" prefix with the previous case. Because
      // equals compares whole strings, "layout/app_onboarding_notification_0" is rejected here and
      // only the "_settings_0" tag is accepted.
      case  LAYOUT_APPONBOARDINGNOTIFICATIONSETTINGS: {
        if ("layout/app_onboarding_notification_settings_0".equals(tag)) {
          return new AppOnboardingNotificationSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_onboarding_notification_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_APPONBOARDINGSTORAGE: {
        if ("layout/app_onboarding_storage_0".equals(tag)) {
          return new AppOnboardingStorageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_onboarding_storage is invalid. Received: " + tag);
      }
      case  LAYOUT_APPONBOARDINGWELCOME: {
        if ("layout/app_onboarding_welcome_0".equals(tag)) {
          return new AppOnboardingWelcomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_onboarding_welcome is invalid. Received: " + tag);
      }
      case  LAYOUT_APPSETTINGSDIALOG: {
        if ("layout/app_settings_dialog_0".equals(tag)) {
          return new AppSettingsDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_settings_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_CBTAUXILIARYIMAGE: {
        if ("layout/cbt_auxiliary_image_0".equals(tag)) {
          return new CbtAuxiliaryImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cbt_auxiliary_image is invalid. Received: " + tag);
      }
      case  LAYOUT_CBTAUXILIARYTEXT: {
        if ("layout/cbt_auxiliary_text_0".equals(tag)) {
          return new CbtAuxiliaryTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cbt_auxiliary_text is invalid. Received: " + tag);
      }
      case  LAYOUT_CBTBUTTON: {
        if ("layout/cbt_button_0".equals(tag)) {
          return new CbtButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cbt_button is invalid. Received: " + tag);
      }
      case  LAYOUT_CBTCHECKBOXGROUP: {
        if ("layout/cbt_checkbox_group_0".equals(tag)) {
          return new CbtCheckboxGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cbt_checkbox_group is invalid. Received: " + tag);
      }
      case  LAYOUT_CBTINFODIALOG: {
        if ("layout/cbt_info_dialog_0".equals(tag)) {
          return new CbtInfoDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cbt_info_dialog is invalid. Received: " + tag);
      }
      // The digit is part of the tag. "layout/cbt_media_layout1_0" is accepted only in this case,
      // and "layout/cbt_media_layout2_0" only in the next.
      case  LAYOUT_CBTMEDIALAYOUT1: {
        if ("layout/cbt_media_layout1_0".equals(tag)) {
          return new CbtMediaLayout1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cbt_media_layout1 is invalid. Received: " + tag);
      }
      case  LAYOUT_CBTMEDIALAYOUT2: {
        if ("layout/cbt_media_layout2_0".equals(tag)) {
          return new CbtMediaLayout2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cbt_media_layout2 is invalid. Received: " + tag);
      }
      case  LAYOUT_CBTSEGMENTCONTROL: {
        if ("layout/cbt_segment_control_0".equals(tag)) {
          return new CbtSegmentControlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cbt_segment_control is invalid. Received: " + tag);
      }
      case  LAYOUT_CBTSIGNATURE: {
        if ("layout/cbt_signature_0".equals(tag)) {
          return new CbtSignatureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cbt_signature is invalid. Received: " + tag);
      }
      case  LAYOUT_CBTTEXT: {
        if ("layout/cbt_text_0".equals(tag)) {
          return new CbtTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cbt_text is invalid. Received: " + tag);
      }
      case  LAYOUT_CBTWYSIWYG: {
        if ("layout/cbt_wysiwyg_0".equals(tag)) {
          return new CbtWysiwygBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cbt_wysiwyg is invalid. Received: " + tag);
      }
      case  LAYOUT_CBTYOUTUBE: {
        if ("layout/cbt_youtube_0".equals(tag)) {
          return new CbtYoutubeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cbt_youtube is invalid. Received: " + tag);
      }
      case  LAYOUT_CBTYOUTUBECUSTOM: {
        if ("layout/cbt_youtube_custom_0".equals(tag)) {
          return new CbtYoutubeCustomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cbt_youtube_custom is invalid. Received: " + tag);
      }
      case  LAYOUT_CHATCHANNELOVERVIEW: {
        if ("layout/chat_channel_overview_0".equals(tag)) {
          return new ChatChannelOverviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_channel_overview is invalid. Received: " + tag);
      }
      // Id 29. Long names follow the same rule: the tag is "layout/", then the layout name
      // unchanged, then "_0".
      case  LAYOUT_CHATGROUPCHANNELDELETEMEMBERDIALOG: {
        if ("layout/chat_groupchannel_delete_member_dialog_0".equals(tag)) {
          return new ChatGroupchannelDeleteMemberDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_groupchannel_delete_member_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_CHATGROUPCHANNELDETAIL: {
        if ("layout/chat_groupchannel_detail_0".equals(tag)) {
          return new ChatGroupchannelDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_groupchannel_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_CHATGROUPCHANNELITEM: {
        if ("layout/chat_groupchannel_item_0".equals(tag)) {
          return new ChatGroupchannelItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_groupchannel_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CHATGROUPCHANNELMEMBERDIALOG: {
        if ("layout/chat_groupchannel_member_dialog_0".equals(tag)) {
          return new ChatGroupchannelMemberDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_groupchannel_member_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_CHATOVERVIEW: {
        if ("layout/chat_overview_0".equals(tag)) {
          return new ChatOverviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_overview is invalid. Received: " + tag);
      }
      case  LAYOUT_CLOTHINGOVERVIEWITEM: {
        if ("layout/clothing_overview_item_0".equals(tag)) {
          return new ClothingOverviewItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for clothing_overview_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CLOTHINGREQUESTSCREEN: {
        if ("layout/clothing_request_screen_0".equals(tag)) {
          return new ClothingRequestScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for clothing_request_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTACTSCREEN: {
        if ("layout/contact_screen_0".equals(tag)) {
          return new ContactScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for contact_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_DAMAGEREPORTINFOSCREEN: {
        if ("layout/damage_report_info_screen_0".equals(tag)) {
          return new DamageReportInfoScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for damage_report_info_screen is invalid. Received: " + tag);
      }
      // Id 38. Each case builds a new binding object on every call, and nothing is cached or
      // reused between calls.
      case  LAYOUT_DECLARATIONABSENCEOVERVIEW: {
        if ("layout/declaration_absence_overview_0".equals(tag)) {
          return new DeclarationAbsenceOverviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for declaration_absence_overview is invalid. Received: " + tag);
      }
      case  LAYOUT_DECLARATIONOVERVIEWITEM: {
        if ("layout/declaration_overview_item_0".equals(tag)) {
          return new DeclarationOverviewItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for declaration_overview_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DYNAMICHISTORIEOVERVIEW: {
        if ("layout/dynamic_historie_overview_0".equals(tag)) {
          return new DynamicHistorieOverviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dynamic_historie_overview is invalid. Received: " + tag);
      }
      case  LAYOUT_DYNAMICHISTORIEOVERVIEWITEM: {
        if ("layout/dynamic_historie_overview_item_0".equals(tag)) {
          return new DynamicHistorieOverviewItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dynamic_historie_overview_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DYNAMICMODULEOVERVIEW: {
        if ("layout/dynamic_module_overview_0".equals(tag)) {
          return new DynamicModuleOverviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dynamic_module_overview is invalid. Received: " + tag);
      }
      case  LAYOUT_DYNAMICMODULEOVERVIEWITEM: {
        if ("layout/dynamic_module_overview_item_0".equals(tag)) {
          return new DynamicModuleOverviewItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dynamic_module_overview_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DYNAMICREPORT: {
        if ("layout/dynamic_report_0".equals(tag)) {
          return new DynamicReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dynamic_report is invalid. Received: " + tag);
      }
      case  LAYOUT_ENQUETEOVERVIEW: {
        if ("layout/enquete_overview_0".equals(tag)) {
          return new EnqueteOverviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for enquete_overview is invalid. Received: " + tag);
      }
      case  LAYOUT_ENQUETESCREEN: {
        if ("layout/enquete_screen_0".equals(tag)) {
          return new EnqueteScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for enquete_screen is invalid. Received: " + tag);
      }
      // Id 47. From this layout through feed_overview_item, the lookup tables use the qualified R.
      // The helper only ever sees the internal id, so that spelling makes no difference here.
      case  LAYOUT_FEEDADDSCREEN: {
        if ("layout/feed_add_screen_0".equals(tag)) {
          return new FeedAddScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for feed_add_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_FEEDDETAIL: {
        if ("layout/feed_detail_0".equals(tag)) {
          return new FeedDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for feed_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FEEDOVERVIEW: {
        if ("layout/feed_overview_0".equals(tag)) {
          return new FeedOverviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for feed_overview is invalid. Received: " + tag);
      }
      // Id 50, the last case of this block. feed_popup_menu, id 51, is handled in
      // internalGetViewDataBinding1.
      case  LAYOUT_FEEDOVERVIEWITEM: {
        if ("layout/feed_overview_item_0".equals(tag)) {
          return new FeedOverviewItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for feed_overview_item is invalid. Received: " + tag);
      }
    }
    // Reached only if this method is called with an id outside 1 to 50. getDataBinder picks this
    // method only when (id - 1) / 50 is 0, and every id from 1 to 50 has a case above.
    return null;
  }

  /**
   * Applies the same check-then-construct pattern to internal ids 51 to 100, chosen when (id - 1)
   * / 50 is 1. getDataBinder routes by arithmetic alone, not by which switch contains a case. A
   * case for an id from another block placed in this method would therefore never be reached.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // A case must stay in this method exactly as long as its id falls between 51 and 100. If
    // earlier ids are renumbered, boundary layouts such as feed_popup_menu and regulation have to
    // move to another helper method.
    switch(internalId) {
      // Id 51: (51 - 1) / 50 = 1, the first id routed to this method.
      case  LAYOUT_FEEDPOPUPMENU: {
        if ("layout/feed_popup_menu_0".equals(tag)) {
          return new FeedPopupMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for feed_popup_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_FEEDUPDATEREACTION: {
        if ("layout/feed_update_reaction_0".equals(tag)) {
          return new FeedUpdateReactionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for feed_update_reaction is invalid. Received: " + tag);
      }
      case  LAYOUT_FETCHAPPMODELVIEWPDF: {
        if ("layout/fetchappmodel_view_pdf_0".equals(tag)) {
          return new FetchappmodelViewPdfBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fetchappmodel_view_pdf is invalid. Received: " + tag);
      }
      case  LAYOUT_FETCHAPPMODELWIZARD: {
        if ("layout/fetchappmodel_wizard_0".equals(tag)) {
          return new FetchappmodelWizardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fetchappmodel_wizard is invalid. Received: " + tag);
      }
      case  LAYOUT_FORGOTPASSWORD: {
        if ("layout/forgot_password_0".equals(tag)) {
          return new ForgotPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for forgot_password is invalid. Received: " + tag);
      }
      // Id 56. The formfield layouts all sit in this block, from 56 to 60.
      case  LAYOUT_FORMFIELDADDRESS: {
        if ("layout/formfield_address_0".equals(tag)) {
          return new FormfieldAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for formfield_address is invalid. Received: " + tag);
      }
      case  LAYOUT_FORMFIELDMEDIA: {
        if ("layout/formfield_media_0".equals(tag)) {
          return new FormfieldMediaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for formfield_media is invalid. Received: " + tag);
      }
      case  LAYOUT_FORMFIELDSEGMENT: {
        if ("layout/formfield_segment_0".equals(tag)) {
          return new FormfieldSegmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for formfield_segment is invalid. Received: " + tag);
      }
      case  LAYOUT_FORMFIELDTEXT: {
        if ("layout/formfield_text_0".equals(tag)) {
          return new FormfieldTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for formfield_text is invalid. Received: " + tag);
      }
      case  LAYOUT_FORMFIELDWYSIWYG: {
        if ("layout/formfield_wysiwyg_0".equals(tag)) {
          return new FormfieldWysiwygBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for formfield_wysiwyg is invalid. Received: " + tag);
      }
      case  LAYOUT_HOURREGISTRATIONITEM: {
        if ("layout/hour_registration_item_0".equals(tag)) {
          return new HourRegistrationItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hour_registration_item is invalid. Received: " + tag);
      }
      case  LAYOUT_HOURREGISTRATIONSCREEN: {
        if ("layout/hour_registration_screen_0".equals(tag)) {
          return new HourRegistrationScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hour_registration_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_INFOOVERVIEW: {
        if ("layout/info_overview_0".equals(tag)) {
          return new InfoOverviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for info_overview is invalid. Received: " + tag);
      }
      // Id 64. As in the first helper, the tag literal is the receiver of equals, so a tag of any
      // type is simply compared rather than cast.
      case  LAYOUT_INSPECTIONMULTIPLECHOICESCREEN: {
        if ("layout/inspection_multiple_choice_screen_0".equals(tag)) {
          return new InspectionMultipleChoiceScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for inspection_multiple_choice_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_INSPECTIONQUESTIONOVERVIEW: {
        if ("layout/inspection_question_overview_0".equals(tag)) {
          return new InspectionQuestionOverviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for inspection_question_overview is invalid. Received: " + tag);
      }
      case  LAYOUT_INSPECTIONSCREEN: {
        if ("layout/inspection_screen_0".equals(tag)) {
          return new InspectionScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for inspection_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_INSPECTIONSIGNATURESCREEN: {
        if ("layout/inspection_signature_screen_0".equals(tag)) {
          return new InspectionSignatureScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for inspection_signature_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGINSCREEN: {
        if ("layout/login_screen_0".equals(tag)) {
          return new LoginScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_MESSAGEOVERVIEW: {
        if ("layout/message_overview_0".equals(tag)) {
          return new MessageOverviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for message_overview is invalid. Received: " + tag);
      }
      // Id 70, the first of the mkg layouts. Those layouts run through id 91, all inside this
      // block.
      case  LAYOUT_MKGACTIVENESSITEM: {
        if ("layout/mkg_activeness_item_0".equals(tag)) {
          return new MkgActivenessItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mkg_activeness_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MKGAGENTITEM: {
        if ("layout/mkg_agent_item_0".equals(tag)) {
          return new MkgAgentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mkg_agent_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MKGBUTTONVIEW: {
        if ("layout/mkg_button_view_0".equals(tag)) {
          return new MkgButtonViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mkg_button_view is invalid. Received: " + tag);
      }
      case  LAYOUT_MKGCATEGORIZEDOVERVIEWITEM: {
        if ("layout/mkg_categorized_overview_item_0".equals(tag)) {
          return new MkgCategorizedOverviewItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mkg_categorized_overview_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MKGCATEGORIZEDSTACKCOLLECTIONITEM: {
        if ("layout/mkg_categorized_stack_collection_item_0".equals(tag)) {
          return new MkgCategorizedStackCollectionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mkg_categorized_stack_collection_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MKGCATEGORIZEDSTACKITEM: {
        if ("layout/mkg_categorized_stack_item_0".equals(tag)) {
          return new MkgCategorizedStackItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mkg_categorized_stack_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MKGCATEGORIZEDSTACKVIEW: {
        if ("layout/mkg_categorized_stack_view_0".equals(tag)) {
          return new MkgCategorizedStackViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mkg_categorized_stack_view is invalid. Received: " + tag);
      }
      case  LAYOUT_MKGCOLLAPSABLESTACKITEM: {
        if ("layout/mkg_collapsable_stack_item_0".equals(tag)) {
          return new MkgCollapsableStackItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mkg_collapsable_stack_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MKGDETAIL: {
        if ("layout/mkg_detail_0".equals(tag)) {
          return new MkgDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mkg_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_MKGHORIZONTALCATEGORYVIEW: {
        if ("layout/mkg_horizontal_category_view_0".equals(tag)) {
          return new MkgHorizontalCategoryViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mkg_horizontal_category_view is invalid. Received: " + tag);
      }
      case  LAYOUT_MKGINFOITEM: {
        if ("layout/mkg_info_item_0".equals(tag)) {
          return new MkgInfoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mkg_info_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MKGLOGINSCREEN: {
        if ("layout/mkg_login_screen_0".equals(tag)) {
          return new MkgLoginScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mkg_login_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_MKGOPENPOSTLISTITEM: {
        if ("layout/mkg_open_post_list_item_0".equals(tag)) {
          return new MkgOpenPostListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mkg_open_post_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MKGOPENPOSTTABLE: {
        if ("layout/mkg_open_post_table_0".equals(tag)) {
          return new MkgOpenPostTableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mkg_open_post_table is invalid. Received: " + tag);
      }
      case  LAYOUT_MKGOPENPOSTTABLEITEM: {
        if ("layout/mkg_open_post_table_item_0".equals(tag)) {
          return new MkgOpenPostTableItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mkg_open_post_table_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MKGOVERVIEW: {
        if ("layout/mkg_overview_0".equals(tag)) {
          return new MkgOverviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mkg_overview is invalid. Received: " + tag);
      }
      case  LAYOUT_MKGPAGESWITCHITEM: {
        if ("layout/mkg_page_switch_item_0".equals(tag)) {
          return new MkgPageSwitchItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mkg_page_switch_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MKGPLACEHOLDERITEM: {
        if ("layout/mkg_placeholder_item_0".equals(tag)) {
          return new MkgPlaceholderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mkg_placeholder_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MKGSPACINGITEM: {
        if ("layout/mkg_spacing_item_0".equals(tag)) {
          return new MkgSpacingItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mkg_spacing_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MKGSTARTSCREEN: {
        if ("layout/mkg_start_screen_0".equals(tag)) {
          return new MkgStartScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mkg_start_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_MKGVERTICALINFODOUBLEITEM: {
        if ("layout/mkg_vertical_info_double_item_0".equals(tag)) {
          return new MkgVerticalInfoDoubleItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mkg_vertical_info_double_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MKGVERTICALINFOITEM: {
        if ("layout/mkg_vertical_info_item_0".equals(tag)) {
          return new MkgVerticalInfoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mkg_vertical_info_item is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSOVERVIEW: {
        if ("layout/news_overview_0".equals(tag)) {
          return new NewsOverviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for news_overview is invalid. Received: " + tag);
      }
      // Id 93. The qualified R in the lookup tables for this layout has no effect on the check
      // here, which compares only the tag string.
      case  LAYOUT_NONETWORKDIALOG: {
        if ("layout/no_network_dialog_0".equals(tag)) {
          return new NoNetworkDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for no_network_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_OPENDOORDIALOG: {
        if ("layout/opendoor_dialog_0".equals(tag)) {
          return new OpendoorDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for opendoor_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_PAYSLIPOVERVIEW: {
        if ("layout/payslip_overview_0".equals(tag)) {
          return new PayslipOverviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for payslip_overview is invalid. Received: " + tag);
      }
      case  LAYOUT_PINSCREEN: {
        if ("layout/pin_screen_0".equals(tag)) {
          return new PinScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pin_screen is invalid. Received: " + tag);
      }
      // The whole accepted tag is "layout/profile_0". A view tagged for profile_document_list_item
      // and passed with this id throws, rather than matching the shorter name.
      case  LAYOUT_PROFILE: {
        if ("layout/profile_0".equals(tag)) {
          return new ProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profile is invalid. Received: " + tag);
      }
      case  LAYOUT_PROFILEDOCUMENTLISTITEM: {
        if ("layout/profile_document_list_item_0".equals(tag)) {
          return new ProfileDocumentListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_document_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PROFILEDOCUMENTUPLOADSCREEN: {
        if ("layout/profile_document_upload_screen_0".equals(tag)) {
          return new ProfileDocumentUploadScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_document_upload_screen is invalid. Received: " + tag);
      }
      // Id 100, the last case of this block: (100 - 1) / 50 = 1. regulation_detail, id 101,
      // belongs to the next helper.
      case  LAYOUT_REGULATION: {
        if ("layout/regulation_0".equals(tag)) {
          return new RegulationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for regulation is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 51 to 100, which getDataBinder never sends to this method.
    return null;
  }

  /**
   * Handles internal ids 101 to 114, the last 14 layouts. This block is only partly filled: ids
   * 115 to 150 would also compute to 2, but they have no case and would reach the return null.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Id 101: (101 - 1) / 50 = 2, the first id routed to this method.
      case  LAYOUT_REGULATIONDETAIL: {
        if ("layout/regulation_detail_0".equals(tag)) {
          return new RegulationDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for regulation_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_SELECTSCREEN: {
        if ("layout/select_screen_0".equals(tag)) {
          return new SelectScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for select_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGSLANGUAGESELECTIONDIALOG: {
        if ("layout/settings_language_selection_dialog_0".equals(tag)) {
          return new SettingsLanguageSelectionDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_language_selection_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGSOVERVIEW: {
        if ("layout/settings_overview_0".equals(tag)) {
          return new SettingsOverviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_overview is invalid. Received: " + tag);
      }
      // Id 105. Like every other case, it throws on a wrong tag instead of returning null, so a
      // mismatch never looks like "not this mapper's layout".
      case  LAYOUT_SETTINGSOVERVIEWINFO: {
        if ("layout/settings_overview_info_0".equals(tag)) {
          return new SettingsOverviewInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_overview_info is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGSOVERVIEWLANGUAGE: {
        if ("layout/settings_overview_language_0".equals(tag)) {
          return new SettingsOverviewLanguageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_overview_language is invalid. Received: " + tag);
      }
      case  LAYOUT_SICKNESSOVERVIEW: {
        if ("layout/sickness_overview_0".equals(tag)) {
          return new SicknessOverviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sickness_overview is invalid. Received: " + tag);
      }
      case  LAYOUT_SICKNESSOVERVIEWITEM: {
        if ("layout/sickness_overview_item_0".equals(tag)) {
          return new SicknessOverviewItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sickness_overview_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SICKNESSRECOVERYDIALOG: {
        if ("layout/sickness_recovery_dialog_0".equals(tag)) {
          return new SicknessRecoveryDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sickness_recovery_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_SIGNATURESCREEN: {
        if ("layout/signature_screen_0".equals(tag)) {
          return new SignatureScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for signature_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBOXDETAIL: {
        if ("layout/toolbox_detail_0".equals(tag)) {
          return new ToolboxDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbox_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBOXOVERVIEW: {
        if ("layout/toolbox_overview_0".equals(tag)) {
          return new ToolboxOverviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbox_overview is invalid. Received: " + tag);
      }
      case  LAYOUT_USERDETAIL: {
        if ("layout/user_detail_0".equals(tag)) {
          return new UserDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_detail is invalid. Received: " + tag);
      }
      // Id 114, the highest internal id. A layout added after it would get id 115 and still land
      // in this block, since (115 - 1) / 50 = 2; this holds up to id 150.
      case  LAYOUT_USEROVERVIEW: {
        if ("layout/user_overview_0".equals(tag)) {
          return new UserOverviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_overview is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 101 to 114, which getDataBinder never sends to this method.
    return null;
  }

  /**
   * Single-root path: takes a layout resource id and the inflated root view. It translates the
   * resource id to an internal id, requires the view to have a tag, and routes to the helper
   * method that owns that id. An unknown resource id returns null without touching the view, which
   * tells the caller this mapper doesn't handle the layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key. A layout outside this table, or any
    // unrelated number, therefore yields 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The test is strictly greater than zero. Every id stored in the table is at least 1, so 0 can
    // only mean a miss.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be in this table. Views from other layouts
      // are never required by this method to carry a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        // This check runs before the block split. A null tag therefore surfaces as this
        // RuntimeException, not as the IllegalArgumentException the helpers throw for a wrong tag.
        throw new RuntimeException("view must have a tag");
      }
      // bindings are split over helper methods in groups of 50 layouts
      int binderIdx = (localizedLayoutId - 1) / 50;
      // Worked example: id 50 gives 49 / 50 = 0, id 51 gives 50 / 50 = 1, and id 114 gives 113 /
      // 50 = 2. Integer division truncates, so each block holds exactly 50 ids. The switch has no
      // default, so any index above 2 would end at the return null below; with 114 ids, the
      // largest index is 2.
      switch(binderIdx) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for ids missing from INTERNAL_LAYOUT_ID_LOOKUP. A known id always returns a binding
    // or throws before getting here.
    return null;
  }

  /**
   * Variant that takes an array of views for one layout. Null or empty input returns null at once.
   * For a layout in this table, it only requires the first view to have a tag. In every case that
   * doesn't throw, it returns null, so no binding is built from an array of views here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The null check comes first, so views.length is never read on a null array.
    if(views == null || views.length == 0) {
      return null;
    }
    // This uses the same translation as the single-view method. An unknown layout skips the tag
    // check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the other entries of the array are never read.
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check: given a tag such as "layout/pin_screen_0", it returns
   * R.layout.pin_screen, the resource id, not the internal id 96. A null tag and an unknown tag
   * both give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get accepts a null key and would just return null here. Returning 0 directly gives
    // the same result without touching InnerLayoutIdLookup, so that nested class is not
    // initialized by a null lookup.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys runs that nested class's static initializer. The
    // 114-entry map is therefore built on the first non-null lookup, and JVM class initialization
    // ensures this happens once.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null test. Returning tmpVal directly as an int would throw
    // NullPointerException for an unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable id from 0 to 3 to its name through InnerBrLookup. SparseArray.get
   * returns null for any other id, so the caller gets null rather than an exception.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Like InnerLayoutIdLookup, InnerBrLookup is initialized on the first call that reads its
    // sKeys field.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Returns two other mapper instances for the data binding library to consult alongside this one.
   * They are newly created on every call, and this method keeps no reference to the list it
   * returns.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two add calls below, so the list does not grow while it is filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The androidx base adapters mapper comes first. The order of the add calls is the order of
    // the returned list.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new nl.alverex.wemalibrary.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table for binding variables. As a static nested class, it is initialized
   * only when sKeys is first read, so convertBrIdToString pays the setup cost on its first call
   * rather than when this mapper is created.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 4 matches the four entries put in below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Id 0 holds "_all". Ids 1 to 3 follow in the alphabetical order of their names, so
      // convertBrIdToString(3) returns "profileViewModel".
      sKeys.put(0, "_all");
      sKeys.put(1, "feedReactionUpdateViewModel");
      sKeys.put(2, "pincodeHelper");
      sKeys.put(3, "profileViewModel");
    }
  }

  /**
   * Maps a tag string to an R.layout id and is used only by getLayoutId. Its keys repeat the tag
   * strings the helper methods accept, so the two must be edited together. Otherwise a layout
   * accepted by one path is unknown to the other.
   */
  private static class InnerLayoutIdLookup {
    /**
     * java.util.HashMap rounds the initial capacity of 114 up to a 128-bucket table. With the
     * default load factor of 0.75, its threshold is 96, so it resizes once to 256 buckets while
     * the 114 entries go in.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(114);

    static {
      // Values are R.layout resource ids, not internal ids. getLayoutId's result can therefore be
      // passed back to getDataBinder, which maps it to the internal id through
      // INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/absence_balance_item_0", R.layout.absence_balance_item);
      sKeys.put("layout/absence_balans_overview_0", R.layout.absence_balans_overview);
      sKeys.put("layout/absence_overview_item_0", R.layout.absence_overview_item);
      sKeys.put("layout/absence_request_screen_0", R.layout.absence_request_screen);
      sKeys.put("layout/agenda_overview_0", R.layout.agenda_overview);
      sKeys.put("layout/agenda_registration_page_0", R.layout.agenda_registration_page);
      sKeys.put("layout/app_onboarding_bleutooth_0", R.layout.app_onboarding_bleutooth);
      sKeys.put("layout/app_onboarding_camera_0", R.layout.app_onboarding_camera);
      sKeys.put("layout/app_onboarding_language_0", R.layout.app_onboarding_language);
      sKeys.put("layout/app_onboarding_notification_0", R.layout.app_onboarding_notification);
      sKeys.put("layout/app_onboarding_notification_settings_0", R.layout.app_onboarding_notification_settings);
      sKeys.put("layout/app_onboarding_storage_0", R.layout.app_onboarding_storage);
      sKeys.put("layout/app_onboarding_welcome_0", R.layout.app_onboarding_welcome);
      sKeys.put("layout/app_settings_dialog_0", R.layout.app_settings_dialog);
      sKeys.put("layout/cbt_auxiliary_image_0", R.layout.cbt_auxiliary_image);
      sKeys.put("layout/cbt_auxiliary_text_0", R.layout.cbt_auxiliary_text);
      sKeys.put("layout/cbt_button_0", R.layout.cbt_button);
      sKeys.put("layout/cbt_checkbox_group_0", R.layout.cbt_checkbox_group);
      sKeys.put("layout/cbt_info_dialog_0", R.layout.cbt_info_dialog);
      sKeys.put("layout/cbt_media_layout1_0", R.layout.cbt_media_layout1);
      sKeys.put("layout/cbt_media_layout2_0", R.layout.cbt_media_layout2);
      sKeys.put("layout/cbt_segment_control_0", R.layout.cbt_segment_control);
      sKeys.put("layout/cbt_signature_0", R.layout.cbt_signature);
      sKeys.put("layout/cbt_text_0", R.layout.cbt_text);
      sKeys.put("layout/cbt_wysiwyg_0", R.layout.cbt_wysiwyg);
      sKeys.put("layout/cbt_youtube_0", R.layout.cbt_youtube);
      sKeys.put("layout/cbt_youtube_custom_0", R.layout.cbt_youtube_custom);
      sKeys.put("layout/chat_channel_overview_0", R.layout.chat_channel_overview);
      sKeys.put("layout/chat_groupchannel_delete_member_dialog_0", R.layout.chat_groupchannel_delete_member_dialog);
      sKeys.put("layout/chat_groupchannel_detail_0", R.layout.chat_groupchannel_detail);
      sKeys.put("layout/chat_groupchannel_item_0", R.layout.chat_groupchannel_item);
      sKeys.put("layout/chat_groupchannel_member_dialog_0", R.layout.chat_groupchannel_member_dialog);
      sKeys.put("layout/chat_overview_0", R.layout.chat_overview);
      sKeys.put("layout/clothing_overview_item_0", R.layout.clothing_overview_item);
      sKeys.put("layout/clothing_request_screen_0", R.layout.clothing_request_screen);
      sKeys.put("layout/contact_screen_0", R.layout.contact_screen);
      sKeys.put("layout/damage_report_info_screen_0", R.layout.damage_report_info_screen);
      sKeys.put("layout/declaration_absence_overview_0", R.layout.declaration_absence_overview);
      sKeys.put("layout/declaration_overview_item_0", R.layout.declaration_overview_item);
      sKeys.put("layout/dynamic_historie_overview_0", R.layout.dynamic_historie_overview);
      sKeys.put("layout/dynamic_historie_overview_item_0", R.layout.dynamic_historie_overview_item);
      sKeys.put("layout/dynamic_module_overview_0", R.layout.dynamic_module_overview);
      sKeys.put("layout/dynamic_module_overview_item_0", R.layout.dynamic_module_overview_item);
      sKeys.put("layout/dynamic_report_0", R.layout.dynamic_report);
      sKeys.put("layout/enquete_overview_0", R.layout.enquete_overview);
      sKeys.put("layout/enquete_screen_0", R.layout.enquete_screen);
      // From here through info_overview, the values use the qualified R, matching the spelling of
      // the same layouts in INTERNAL_LAYOUT_ID_LOOKUP. They resolve to the same class as the plain
      // R.
      sKeys.put("layout/feed_add_screen_0", com.galveren.peoplemodules.R.layout.feed_add_screen);
      sKeys.put("layout/feed_detail_0", com.galveren.peoplemodules.R.layout.feed_detail);
      sKeys.put("layout/feed_overview_0", com.galveren.peoplemodules.R.layout.feed_overview);
      sKeys.put("layout/feed_overview_item_0", com.galveren.peoplemodules.R.layout.feed_overview_item);
      sKeys.put("layout/feed_popup_menu_0", com.galveren.peoplemodules.R.layout.feed_popup_menu);
      sKeys.put("layout/feed_update_reaction_0", com.galveren.peoplemodules.R.layout.feed_update_reaction);
      sKeys.put("layout/fetchappmodel_view_pdf_0", com.galveren.peoplemodules.R.layout.fetchappmodel_view_pdf);
      sKeys.put("layout/fetchappmodel_wizard_0", com.galveren.peoplemodules.R.layout.fetchappmodel_wizard);
      sKeys.put("layout/forgot_password_0", com.galveren.peoplemodules.R.layout.forgot_password);
      sKeys.put("layout/formfield_address_0", com.galveren.peoplemodules.R.layout.formfield_address);
      sKeys.put("layout/formfield_media_0", com.galveren.peoplemodules.R.layout.formfield_media);
      sKeys.put("layout/formfield_segment_0", com.galveren.peoplemodules.R.layout.formfield_segment);
      sKeys.put("layout/formfield_text_0", com.galveren.peoplemodules.R.layout.formfield_text);
      sKeys.put("layout/formfield_wysiwyg_0", com.galveren.peoplemodules.R.layout.formfield_wysiwyg);
      sKeys.put("layout/hour_registration_item_0", com.galveren.peoplemodules.R.layout.hour_registration_item);
      sKeys.put("layout/hour_registration_screen_0", com.galveren.peoplemodules.R.layout.hour_registration_screen);
      sKeys.put("layout/info_overview_0", com.galveren.peoplemodules.R.layout.info_overview);
      sKeys.put("layout/inspection_multiple_choice_screen_0", R.layout.inspection_multiple_choice_screen);
      sKeys.put("layout/inspection_question_overview_0", R.layout.inspection_question_overview);
      sKeys.put("layout/inspection_screen_0", R.layout.inspection_screen);
      sKeys.put("layout/inspection_signature_screen_0", R.layout.inspection_signature_screen);
      sKeys.put("layout/login_screen_0", R.layout.login_screen);
      sKeys.put("layout/message_overview_0", R.layout.message_overview);
      sKeys.put("layout/mkg_activeness_item_0", R.layout.mkg_activeness_item);
      sKeys.put("layout/mkg_agent_item_0", R.layout.mkg_agent_item);
      sKeys.put("layout/mkg_button_view_0", R.layout.mkg_button_view);
      sKeys.put("layout/mkg_categorized_overview_item_0", R.layout.mkg_categorized_overview_item);
      sKeys.put("layout/mkg_categorized_stack_collection_item_0", R.layout.mkg_categorized_stack_collection_item);
      sKeys.put("layout/mkg_categorized_stack_item_0", R.layout.mkg_categorized_stack_item);
      sKeys.put("layout/mkg_categorized_stack_view_0", R.layout.mkg_categorized_stack_view);
      sKeys.put("layout/mkg_collapsable_stack_item_0", R.layout.mkg_collapsable_stack_item);
      sKeys.put("layout/mkg_detail_0", R.layout.mkg_detail);
      sKeys.put("layout/mkg_horizontal_category_view_0", R.layout.mkg_horizontal_category_view);
      sKeys.put("layout/mkg_info_item_0", R.layout.mkg_info_item);
      sKeys.put("layout/mkg_login_screen_0", R.layout.mkg_login_screen);
      sKeys.put("layout/mkg_open_post_list_item_0", R.layout.mkg_open_post_list_item);
      sKeys.put("layout/mkg_open_post_table_0", R.layout.mkg_open_post_table);
      sKeys.put("layout/mkg_open_post_table_item_0", R.layout.mkg_open_post_table_item);
      sKeys.put("layout/mkg_overview_0", R.layout.mkg_overview);
      sKeys.put("layout/mkg_page_switch_item_0", R.layout.mkg_page_switch_item);
      sKeys.put("layout/mkg_placeholder_item_0", R.layout.mkg_placeholder_item);
      sKeys.put("layout/mkg_spacing_item_0", R.layout.mkg_spacing_item);
      sKeys.put("layout/mkg_start_screen_0", R.layout.mkg_start_screen);
      sKeys.put("layout/mkg_vertical_info_double_item_0", R.layout.mkg_vertical_info_double_item);
      sKeys.put("layout/mkg_vertical_info_item_0", R.layout.mkg_vertical_info_item);
      sKeys.put("layout/news_overview_0", R.layout.news_overview);
      // The only qualified R among these neighbouring entries; the stored value is the same as
      // with the plain spelling.
      sKeys.put("layout/no_network_dialog_0", com.galveren.peoplemodules.R.layout.no_network_dialog);
      sKeys.put("layout/opendoor_dialog_0", R.layout.opendoor_dialog);
      sKeys.put("layout/payslip_overview_0", R.layout.payslip_overview);
      sKeys.put("layout/pin_screen_0", R.layout.pin_screen);
      // The key "layout/profile_0" is distinct from the longer profile_document keys that follow.
      // HashMap matches whole strings, so a shared prefix never matters.
      sKeys.put("layout/profile_0", R.layout.profile);
      sKeys.put("layout/profile_document_list_item_0", R.layout.profile_document_list_item);
      sKeys.put("layout/profile_document_upload_screen_0", R.layout.profile_document_upload_screen);
      sKeys.put("layout/regulation_0", R.layout.regulation);
      sKeys.put("layout/regulation_detail_0", R.layout.regulation_detail);
      sKeys.put("layout/select_screen_0", R.layout.select_screen);
      sKeys.put("layout/settings_language_selection_dialog_0", R.layout.settings_language_selection_dialog);
      sKeys.put("layout/settings_overview_0", R.layout.settings_overview);
      sKeys.put("layout/settings_overview_info_0", R.layout.settings_overview_info);
      sKeys.put("layout/settings_overview_language_0", R.layout.settings_overview_language);
      sKeys.put("layout/sickness_overview_0", R.layout.sickness_overview);
      sKeys.put("layout/sickness_overview_item_0", R.layout.sickness_overview_item);
      sKeys.put("layout/sickness_recovery_dialog_0", R.layout.sickness_recovery_dialog);
      sKeys.put("layout/signature_screen_0", R.layout.signature_screen);
      sKeys.put("layout/toolbox_detail_0", R.layout.toolbox_detail);
      sKeys.put("layout/toolbox_overview_0", R.layout.toolbox_overview);
      sKeys.put("layout/user_detail_0", R.layout.user_detail);
      // Last of the 114 entries. HashMap.put with a repeated key keeps only the later value, so
      // every tag string must be unique, as each one here is.
      sKeys.put("layout/user_overview_0", R.layout.user_overview);
    }
  }
}
