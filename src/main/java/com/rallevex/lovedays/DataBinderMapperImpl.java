/*
 * Maps Android layout resource ids to binding objects for 76 layouts, and translates tags and
 * variable ids through shared lookup tables. When the class loads, a static block fills
 * INTERNAL_LAYOUT_ID_LOOKUP, which turns each R.layout id into a local number from 1 to 76. The
 * single-view getDataBinder uses that number to pick a case, then requires the root view's tag to
 * equal one exact string before it constructs the matching BindingImpl from the view and the
 * component. The array overload only checks the first view's tag and builds nothing. getLayoutId
 * and convertBrIdToString read LayoutIdMap and BindingVariableNames, and collectDependencies
 * returns the androidx base-adapters mapper.
 */
package com.rallevex.lovedays;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rallevex.lovedays.databinding.ActivityAboutBindingImpl;
import com.rallevex.lovedays.databinding.ActivityAfileBindingImpl;
import com.rallevex.lovedays.databinding.ActivityAfileDetailListBindingImpl;
import com.rallevex.lovedays.databinding.ActivityAlbumBindingImpl;
import com.rallevex.lovedays.databinding.ActivityAlbumSelectBindingImpl;
import com.rallevex.lovedays.databinding.ActivityAlbumsBindingImpl;
import com.rallevex.lovedays.databinding.ActivityCoverBindingImpl;
import com.rallevex.lovedays.databinding.ActivityCoverChecklistBindingImpl;
import com.rallevex.lovedays.databinding.ActivityEventListBindingImpl;
import com.rallevex.lovedays.databinding.ActivityEventShareBindingImpl;
import com.rallevex.lovedays.databinding.ActivityImageCropBindingImpl;
import com.rallevex.lovedays.databinding.ActivityListitemBindingImpl;
import com.rallevex.lovedays.databinding.ActivityBrivavikShareBindingImpl;
import com.rallevex.lovedays.databinding.ActivityMainBindingImpl;
import com.rallevex.lovedays.databinding.ActivityMediaPreviewBindingImpl;
import com.rallevex.lovedays.databinding.ActivityMoveSelectBindingImpl;
import com.rallevex.lovedays.databinding.ActivityNewEventBindingImpl;
import com.rallevex.lovedays.databinding.ActivityNewNoteBindingImpl;
import com.rallevex.lovedays.databinding.ActivityNoteDetailBindingImpl;
import com.rallevex.lovedays.databinding.ActivityNoteShareBindingImpl;
import com.rallevex.lovedays.databinding.ActivitySettingBindingImpl;
import com.rallevex.lovedays.databinding.ActivityVipBindingImpl;
import com.rallevex.lovedays.databinding.ActivityWebBindingImpl;
import com.rallevex.lovedays.databinding.CustomMenuActionviewBindingImpl;
import com.rallevex.lovedays.databinding.CustomTimeDialogBindingImpl;
import com.rallevex.lovedays.databinding.DialogBottomBindingImpl;
import com.rallevex.lovedays.databinding.DialogCheckedInBindingImpl;
import com.rallevex.lovedays.databinding.DialogExpressionBindingImpl;
import com.rallevex.lovedays.databinding.DialogFontSizeBindingImpl;
import com.rallevex.lovedays.databinding.DialogMonthPickerBindingImpl;
import com.rallevex.lovedays.databinding.DialogPrivaryAgreementBindingImpl;
import com.rallevex.lovedays.databinding.DialogThemeBindingImpl;
import com.rallevex.lovedays.databinding.DialogTypefaceBindingImpl;
import com.rallevex.lovedays.databinding.FragmentAalbumBindingImpl;
import com.rallevex.lovedays.databinding.FragmentAboutBindingImpl;
import com.rallevex.lovedays.databinding.FragmentAlbumBindingImpl;
import com.rallevex.lovedays.databinding.FragmentChecklistBindingImpl;
import com.rallevex.lovedays.databinding.FragmentEventBindingImpl;
import com.rallevex.lovedays.databinding.FragmentEventDetailBindingImpl;
import com.rallevex.lovedays.databinding.FragmentBrivaVikSettingBindingImpl;
import com.rallevex.lovedays.databinding.FragmentBrivavikBindingImpl;
import com.rallevex.lovedays.databinding.FragmentMedaiPreviewImageBindingImpl;
import com.rallevex.lovedays.databinding.FragmentMedaiPreviewVideoBindingImpl;
import com.rallevex.lovedays.databinding.FragmentMediaBindingImpl;
import com.rallevex.lovedays.databinding.FragmentNoteBindingImpl;
import com.rallevex.lovedays.databinding.ItemAalbumBindingImpl;
import com.rallevex.lovedays.databinding.ItemAfileBindingImpl;
import com.rallevex.lovedays.databinding.ItemAfilesBindingImpl;
import com.rallevex.lovedays.databinding.ItemAlbumBindingImpl;
import com.rallevex.lovedays.databinding.ItemAnniversaryBindingImpl;
import com.rallevex.lovedays.databinding.ItemChecklistBindingImpl;
import com.rallevex.lovedays.databinding.ItemCoverBindingImpl;
import com.rallevex.lovedays.databinding.ItemCoverChecklistBindingImpl;
import com.rallevex.lovedays.databinding.ItemEventBackgroundBindingImpl;
import com.rallevex.lovedays.databinding.ItemEventBindingImpl;
import com.rallevex.lovedays.databinding.ItemFontColorBindingImpl;
import com.rallevex.lovedays.databinding.ItemFontSizeBindingImpl;
import com.rallevex.lovedays.databinding.ItemListitemGridBindingImpl;
import com.rallevex.lovedays.databinding.ItemListitemGridHeadBindingImpl;
import com.rallevex.lovedays.databinding.ItemListitemLinearBindingImpl;
import com.rallevex.lovedays.databinding.ItemMediaBindingImpl;
import com.rallevex.lovedays.databinding.ItemMediasBindingImpl;
import com.rallevex.lovedays.databinding.ItemMonthDialogMonthBindingImpl;
import com.rallevex.lovedays.databinding.ItemMonthDialogYearBindingImpl;
import com.rallevex.lovedays.databinding.ItemMoveSelectBindingImpl;
import com.rallevex.lovedays.databinding.ItemNoteBindingImpl;
import com.rallevex.lovedays.databinding.ItemNoteItemBindingImpl;
import com.rallevex.lovedays.databinding.ItemNotePictureBindingImpl;
import com.rallevex.lovedays.databinding.ItemNoteTypefaceBindingImpl;
import com.rallevex.lovedays.databinding.ItemTestBindingImpl;
import com.rallevex.lovedays.databinding.ItemTextBindingImpl;
import com.rallevex.lovedays.databinding.ItemThemeBindingImpl;
import com.rallevex.lovedays.databinding.ItemTimePickerBindingImpl;
import com.rallevex.lovedays.databinding.ItemTypefaceBindingImpl;
import com.rallevex.lovedays.databinding.ItemVipItemBindingImpl;
import com.rallevex.lovedays.databinding.ItemVipSkuBindingImpl;

import java.util.ArrayList;
import java.util.List;

import app.binding.BindingVariableNames;
import app.binding.LayoutIdMap;

/**
 * Holds no instance fields, so every instance behaves the same. All lookup state is in the static
 * INTERNAL_LAYOUT_ID_LOOKUP and in the LayoutIdMap and BindingVariableNames tables. The final
 * methods override the abstract androidx DataBinderMapper methods.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1, not 0. SparseIntArray.get returns 0 for a missing key, so 0
   * has to stay free to mean "layout not handled here", and the check in getDataBinder depends on
   * that. Each constant must be unique and must appear both in the static block and in a switch
   * case.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYAFILE = 2;

  private static final int LAYOUT_ACTIVITYAFILEDETAILLIST = 3;

  private static final int LAYOUT_ACTIVITYALBUM = 4;

  private static final int LAYOUT_ACTIVITYALBUMSELECT = 5;

  private static final int LAYOUT_ACTIVITYALBUMS = 6;

  private static final int LAYOUT_ACTIVITYCOVER = 7;

  private static final int LAYOUT_ACTIVITYCOVERCHECKLIST = 8;

  private static final int LAYOUT_ACTIVITYEVENTLIST = 9;

  private static final int LAYOUT_ACTIVITYEVENTSHARE = 10;

  private static final int LAYOUT_ACTIVITYIMAGECROP = 11;

  private static final int LAYOUT_ACTIVITYLISTITEM = 12;

  /**
   * The constant's name differs from the layout it stands for. The static block maps
   * R.layout.activity_brivavik_share to it, and its case builds ActivityBrivavikShareBindingImpl.
   * When you search, search by the layout name, not by this constant.
   */
  private static final int LAYOUT_ACTIVITYLOVINGDAYSHARE = 13;

  private static final int LAYOUT_ACTIVITYMAIN = 14;

  private static final int LAYOUT_ACTIVITYMEDIAPREVIEW = 15;

  private static final int LAYOUT_ACTIVITYMOVESELECT = 16;

  private static final int LAYOUT_ACTIVITYNEWEVENT = 17;

  private static final int LAYOUT_ACTIVITYNEWNOTE = 18;

  private static final int LAYOUT_ACTIVITYNOTEDETAIL = 19;

  private static final int LAYOUT_ACTIVITYNOTESHARE = 20;

  private static final int LAYOUT_ACTIVITYSETTING = 21;

  private static final int LAYOUT_ACTIVITYVIP = 22;

  private static final int LAYOUT_ACTIVITYWEB = 23;

  private static final int LAYOUT_CUSTOMMENUACTIONVIEW = 24;

  private static final int LAYOUT_CUSTOMTIMEDIALOG = 25;

  private static final int LAYOUT_DIALOGBOTTOM = 26;

  private static final int LAYOUT_DIALOGCHECKEDIN = 27;

  private static final int LAYOUT_DIALOGEXPRESSION = 28;

  private static final int LAYOUT_DIALOGFONTSIZE = 29;

  private static final int LAYOUT_DIALOGMONTHPICKER = 30;

  private static final int LAYOUT_DIALOGPRIVARYAGREEMENT = 31;

  private static final int LAYOUT_DIALOGTHEME = 32;

  private static final int LAYOUT_DIALOGTYPEFACE = 33;

  private static final int LAYOUT_FRAGMENTAALBUM = 34;

  private static final int LAYOUT_FRAGMENTABOUT = 35;

  private static final int LAYOUT_FRAGMENTALBUM = 36;

  private static final int LAYOUT_FRAGMENTCHECKLIST = 37;

  private static final int LAYOUT_FRAGMENTEVENT = 38;

  private static final int LAYOUT_FRAGMENTEVENTDETAIL = 39;

  /**
   * Keyed in the static block from R.layout.fragment_loving_day_setting. Its switch case builds
   * FragmentBrivaVikSettingBindingImpl, so the layout name and the binding class name do not match
   * each other.
   */
  private static final int LAYOUT_FRAGMENTLOVINGDAYSETTING = 40;

  /**
   * Keyed in the static block from R.layout.fragment_brivavik, and its case builds
   * FragmentBrivavikBindingImpl. The constant's own name matches neither of them, so find its uses
   * through the layout id.
   */
  private static final int LAYOUT_FRAGMENTLOVINGDAY = 41;

  private static final int LAYOUT_FRAGMENTMEDAIPREVIEWIMAGE = 42;

  private static final int LAYOUT_FRAGMENTMEDAIPREVIEWVIDEO = 43;

  private static final int LAYOUT_FRAGMENTMEDIA = 44;

  private static final int LAYOUT_FRAGMENTNOTE = 45;

  private static final int LAYOUT_ITEMAALBUM = 46;

  private static final int LAYOUT_ITEMAFILE = 47;

  private static final int LAYOUT_ITEMAFILES = 48;

  private static final int LAYOUT_ITEMALBUM = 49;

  private static final int LAYOUT_ITEMANNIVERSARY = 50;

  private static final int LAYOUT_ITEMCHECKLIST = 51;

  private static final int LAYOUT_ITEMCOVER = 52;

  private static final int LAYOUT_ITEMCOVERCHECKLIST = 53;

  private static final int LAYOUT_ITEMEVENT = 54;

  private static final int LAYOUT_ITEMEVENTBACKGROUND = 55;

  private static final int LAYOUT_ITEMFONTCOLOR = 56;

  private static final int LAYOUT_ITEMFONTSIZE = 57;

  private static final int LAYOUT_ITEMLISTITEMGRID = 58;

  private static final int LAYOUT_ITEMLISTITEMGRIDHEAD = 59;

  private static final int LAYOUT_ITEMLISTITEMLINEAR = 60;

  private static final int LAYOUT_ITEMMEDIA = 61;

  private static final int LAYOUT_ITEMMEDIAS = 62;

  private static final int LAYOUT_ITEMMONTHDIALOGMONTH = 63;

  private static final int LAYOUT_ITEMMONTHDIALOGYEAR = 64;

  private static final int LAYOUT_ITEMMOVESELECT = 65;

  private static final int LAYOUT_ITEMNOTE = 66;

  private static final int LAYOUT_ITEMNOTEITEM = 67;

  private static final int LAYOUT_ITEMNOTEPICTURE = 68;

  private static final int LAYOUT_ITEMNOTETYPEFACE = 69;

  private static final int LAYOUT_ITEMTEST = 70;

  private static final int LAYOUT_ITEMTEXT = 71;

  private static final int LAYOUT_ITEMTHEME = 72;

  private static final int LAYOUT_ITEMTIMEPICKER = 73;

  private static final int LAYOUT_ITEMTYPEFACE = 74;

  private static final int LAYOUT_ITEMVIPITEM = 75;

  /**
   * The highest local number. A new layout needs the next value, 77, plus a put in the static
   * block and a matching switch case. The SparseIntArray capacity below is only a starting size
   * and grows on its own.
   */
  private static final int LAYOUT_ITEMVIPSKU = 76;

  /**
   * Maps an R.layout id to the local number the switch uses. It is created with room for the 76
   * puts below. The field is public and the array itself can be changed, so a put made elsewhere
   * after class initialization would change which case getDataBinder picks.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(76);

  static {
    // Runs once during class initialization, so the table is full before any method here can read
    // it. SparseIntArray keeps its keys sorted, so the order of these puts affects only insertion
    // cost, not lookup results.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_afile, LAYOUT_ACTIVITYAFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_afile_detail_list, LAYOUT_ACTIVITYAFILEDETAILLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_album, LAYOUT_ACTIVITYALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_album_select, LAYOUT_ACTIVITYALBUMSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_albums, LAYOUT_ACTIVITYALBUMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cover, LAYOUT_ACTIVITYCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cover_checklist, LAYOUT_ACTIVITYCOVERCHECKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_event_list, LAYOUT_ACTIVITYEVENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_event_share, LAYOUT_ACTIVITYEVENTSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_crop, LAYOUT_ACTIVITYIMAGECROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_listitem, LAYOUT_ACTIVITYLISTITEM);
    // Pairs this layout with LAYOUT_ACTIVITYLOVINGDAYSHARE. The constant's name does not follow
    // the layout name, unlike most lines here.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_brivavik_share, LAYOUT_ACTIVITYLOVINGDAYSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_media_preview, LAYOUT_ACTIVITYMEDIAPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_move_select, LAYOUT_ACTIVITYMOVESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_event, LAYOUT_ACTIVITYNEWEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_note, LAYOUT_ACTIVITYNEWNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_note_detail, LAYOUT_ACTIVITYNOTEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_note_share, LAYOUT_ACTIVITYNOTESHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip, LAYOUT_ACTIVITYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_menu_actionview, LAYOUT_CUSTOMMENUACTIONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_time_dialog, LAYOUT_CUSTOMTIMEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom, LAYOUT_DIALOGBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_checked_in, LAYOUT_DIALOGCHECKEDIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_expression, LAYOUT_DIALOGEXPRESSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_font_size, LAYOUT_DIALOGFONTSIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_month_picker, LAYOUT_DIALOGMONTHPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_privary_agreement, LAYOUT_DIALOGPRIVARYAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_theme, LAYOUT_DIALOGTHEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_typeface, LAYOUT_DIALOGTYPEFACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_aalbum, LAYOUT_FRAGMENTAALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_album, LAYOUT_FRAGMENTALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_checklist, LAYOUT_FRAGMENTCHECKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_event, LAYOUT_FRAGMENTEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_event_detail, LAYOUT_FRAGMENTEVENTDETAIL);
    // This entry and the next both use LOVINGDAY constants. Here fragment_loving_day_setting maps
    // to 40, and below fragment_brivavik maps to 41.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_loving_day_setting, LAYOUT_FRAGMENTLOVINGDAYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_brivavik, LAYOUT_FRAGMENTLOVINGDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_medai_preview_image, LAYOUT_FRAGMENTMEDAIPREVIEWIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_medai_preview_video, LAYOUT_FRAGMENTMEDAIPREVIEWVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_media, LAYOUT_FRAGMENTMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_note, LAYOUT_FRAGMENTNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_aalbum, LAYOUT_ITEMAALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_afile, LAYOUT_ITEMAFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_afiles, LAYOUT_ITEMAFILES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_album, LAYOUT_ITEMALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_anniversary, LAYOUT_ITEMANNIVERSARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_checklist, LAYOUT_ITEMCHECKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cover, LAYOUT_ITEMCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cover_checklist, LAYOUT_ITEMCOVERCHECKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_event, LAYOUT_ITEMEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_event_background, LAYOUT_ITEMEVENTBACKGROUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_font_color, LAYOUT_ITEMFONTCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_font_size, LAYOUT_ITEMFONTSIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_listitem_grid, LAYOUT_ITEMLISTITEMGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_listitem_grid_head, LAYOUT_ITEMLISTITEMGRIDHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_listitem_linear, LAYOUT_ITEMLISTITEMLINEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_media, LAYOUT_ITEMMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_medias, LAYOUT_ITEMMEDIAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_month_dialog_month, LAYOUT_ITEMMONTHDIALOGMONTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_month_dialog_year, LAYOUT_ITEMMONTHDIALOGYEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_move_select, LAYOUT_ITEMMOVESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_note, LAYOUT_ITEMNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_note_item, LAYOUT_ITEMNOTEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_note_picture, LAYOUT_ITEMNOTEPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_note_typeface, LAYOUT_ITEMNOTETYPEFACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_test, LAYOUT_ITEMTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_text, LAYOUT_ITEMTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_theme, LAYOUT_ITEMTHEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_time_picker, LAYOUT_ITEMTIMEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_typeface, LAYOUT_ITEMTYPEFACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vip_item, LAYOUT_ITEMVIPITEM);
    // The last put, which brings the table to 76 entries, one for each constant above. A layout
    // missing from this block is never reached in the switch, because its lookup returns 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vip_sku, LAYOUT_ITEMVIPSKU);
  }

  /**
   * Builds the binding for a layout inflated with a single root view. If the layout id is unknown,
   * the result is null. If the id is known but the root tag is missing or wrong, it throws.
   * Otherwise it returns a new BindingImpl that receives the same view and component.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an id that was never put. For example,
    // R.layout.activity_main gives 14, while an id from another module's layout gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids from the static block go on to the tag check. For any other id the method skips to
    // the final return null, and the view's tag is never read.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be handled here. A view with no tag
      // therefore fails only for these 76 layouts, not for other layouts.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be checked against its expected string, so
      // this case fails with a plain RuntimeException. A tag that is present but wrong fails
      // inside the switch with IllegalArgumentException instead.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Has one case for each of the 76 local numbers and no default. Every value that can come
      // from the lookup either returns or throws inside its case, so execution falls through to
      // the final null only for an unknown id.
      switch(localizedLayoutId) {
        // Every case follows the same pattern. It compares the tag with an exact string of the
        // form "layout/<layout name>_0" and builds the BindingImpl named after that layout.
        // Example: local 1 with tag "layout/activity_about_0" returns new
        // ActivityAboutBindingImpl(view, component).
        case  LAYOUT_ACTIVITYABOUT: {
          // Calling equals on the literal means a tag that is not a String, or a String that
          // differs in any character, returns false and falls to the throw below. The tag is
          // compared as a whole value, not by prefix.
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(view, component);
          }
          // The message includes the tag that was received, so a mismatch between the inflated
          // layout and the expected root tag can be seen in the exception text.
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAFILE: {
          if ("layout/activity_afile_0".equals(tag)) {
            return new ActivityAfileBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_afile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAFILEDETAILLIST: {
          if ("layout/activity_afile_detail_list_0".equals(tag)) {
            return new ActivityAfileDetailListBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_afile_detail_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALBUM: {
          if ("layout/activity_album_0".equals(tag)) {
            return new ActivityAlbumBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_album is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALBUMSELECT: {
          if ("layout/activity_album_select_0".equals(tag)) {
            return new ActivityAlbumSelectBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_album_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALBUMS: {
          if ("layout/activity_albums_0".equals(tag)) {
            return new ActivityAlbumsBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_albums is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOVER: {
          if ("layout/activity_cover_0".equals(tag)) {
            return new ActivityCoverBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_cover is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOVERCHECKLIST: {
          if ("layout/activity_cover_checklist_0".equals(tag)) {
            return new ActivityCoverChecklistBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_cover_checklist is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEVENTLIST: {
          if ("layout/activity_event_list_0".equals(tag)) {
            return new ActivityEventListBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_event_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEVENTSHARE: {
          if ("layout/activity_event_share_0".equals(tag)) {
            return new ActivityEventShareBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_event_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGECROP: {
          if ("layout/activity_image_crop_0".equals(tag)) {
            return new ActivityImageCropBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_image_crop is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLISTITEM: {
          if ("layout/activity_listitem_0".equals(tag)) {
            return new ActivityListitemBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_listitem is invalid. Received: " + tag);
        }
        // Reached through R.layout.activity_brivavik_share. The expected tag and the class built
        // here both use the brivavik name, not the constant's name.
        case  LAYOUT_ACTIVITYLOVINGDAYSHARE: {
          if ("layout/activity_brivavik_share_0".equals(tag)) {
            return new ActivityBrivavikShareBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_brivavik_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEDIAPREVIEW: {
          if ("layout/activity_media_preview_0".equals(tag)) {
            return new ActivityMediaPreviewBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_media_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOVESELECT: {
          if ("layout/activity_move_select_0".equals(tag)) {
            return new ActivityMoveSelectBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_move_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWEVENT: {
          if ("layout/activity_new_event_0".equals(tag)) {
            return new ActivityNewEventBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_new_event is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWNOTE: {
          if ("layout/activity_new_note_0".equals(tag)) {
            return new ActivityNewNoteBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_new_note is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTEDETAIL: {
          if ("layout/activity_note_detail_0".equals(tag)) {
            return new ActivityNoteDetailBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_note_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTESHARE: {
          if ("layout/activity_note_share_0".equals(tag)) {
            return new ActivityNoteShareBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_note_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIP: {
          if ("layout/activity_vip_0".equals(tag)) {
            return new ActivityVipBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        // The two custom_* layouts use the same tag check as the activity cases above. Their
        // expected strings begin with "layout/custom_".
        case  LAYOUT_CUSTOMMENUACTIONVIEW: {
          if ("layout/custom_menu_actionview_0".equals(tag)) {
            return new CustomMenuActionviewBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for custom_menu_actionview is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMTIMEDIALOG: {
          if ("layout/custom_time_dialog_0".equals(tag)) {
            return new CustomTimeDialogBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for custom_time_dialog is invalid. Received: " + tag);
        }
        // Cases 26 to 33 cover the dialog_* layouts. Each expects "layout/dialog_<name>_0". For
        // example, dialog_theme needs the tag "layout/dialog_theme_0" to get a
        // DialogThemeBindingImpl.
        case  LAYOUT_DIALOGBOTTOM: {
          if ("layout/dialog_bottom_0".equals(tag)) {
            return new DialogBottomBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHECKEDIN: {
          if ("layout/dialog_checked_in_0".equals(tag)) {
            return new DialogCheckedInBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_checked_in is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEXPRESSION: {
          if ("layout/dialog_expression_0".equals(tag)) {
            return new DialogExpressionBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_expression is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFONTSIZE: {
          if ("layout/dialog_font_size_0".equals(tag)) {
            return new DialogFontSizeBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_font_size is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMONTHPICKER: {
          if ("layout/dialog_month_picker_0".equals(tag)) {
            return new DialogMonthPickerBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_month_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRIVARYAGREEMENT: {
          if ("layout/dialog_privary_agreement_0".equals(tag)) {
            return new DialogPrivaryAgreementBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_privary_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTHEME: {
          if ("layout/dialog_theme_0".equals(tag)) {
            return new DialogThemeBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_theme is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTYPEFACE: {
          if ("layout/dialog_typeface_0".equals(tag)) {
            return new DialogTypefaceBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_typeface is invalid. Received: " + tag);
        }
        // Cases 34 to 45 cover the fragment_* layouts. They work like the activity cases, except
        // for the two LOVINGDAY cases below, where the layout name and the class name do not
        // match.
        case  LAYOUT_FRAGMENTAALBUM: {
          if ("layout/fragment_aalbum_0".equals(tag)) {
            return new FragmentAalbumBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_aalbum is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUT: {
          if ("layout/fragment_about_0".equals(tag)) {
            return new FragmentAboutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALBUM: {
          if ("layout/fragment_album_0".equals(tag)) {
            return new FragmentAlbumBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_album is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHECKLIST: {
          if ("layout/fragment_checklist_0".equals(tag)) {
            return new FragmentChecklistBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_checklist is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEVENT: {
          if ("layout/fragment_event_0".equals(tag)) {
            return new FragmentEventBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_event is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEVENTDETAIL: {
          if ("layout/fragment_event_detail_0".equals(tag)) {
            return new FragmentEventDetailBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_event_detail is invalid. Received: " + tag);
        }
        // The expected tag uses the layout's name, fragment_loving_day_setting, but the class
        // built is FragmentBrivaVikSettingBindingImpl. The tag string and the R.layout key have to
        // stay in step with each other, not with the class name.
        case  LAYOUT_FRAGMENTLOVINGDAYSETTING: {
          if ("layout/fragment_loving_day_setting_0".equals(tag)) {
            return new FragmentBrivaVikSettingBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_loving_day_setting is invalid. Received: " + tag);
        }
        // The tag "layout/fragment_brivavik_0" and FragmentBrivavikBindingImpl both follow the
        // layout name. Only the constant uses the LOVINGDAY spelling.
        case  LAYOUT_FRAGMENTLOVINGDAY: {
          if ("layout/fragment_brivavik_0".equals(tag)) {
            return new FragmentBrivavikBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_brivavik is invalid. Received: " + tag);
        }
        // This case and the next expect tags spelled "medai", exactly as in their layout names.
        // The comparison is an exact string match, so the spelling in the tag must not change
        // unless the layout changes too.
        case  LAYOUT_FRAGMENTMEDAIPREVIEWIMAGE: {
          if ("layout/fragment_medai_preview_image_0".equals(tag)) {
            return new FragmentMedaiPreviewImageBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_medai_preview_image is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEDAIPREVIEWVIDEO: {
          if ("layout/fragment_medai_preview_video_0".equals(tag)) {
            return new FragmentMedaiPreviewVideoBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_medai_preview_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEDIA: {
          if ("layout/fragment_media_0".equals(tag)) {
            return new FragmentMediaBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_media is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTE: {
          if ("layout/fragment_note_0".equals(tag)) {
            return new FragmentNoteBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_note is invalid. Received: " + tag);
        }
        // Cases 46 to 76 cover the item_* layouts used for rows and cells. Each one builds a fresh
        // binding object for every view it is given, so it returns a new instance on every call.
        case  LAYOUT_ITEMAALBUM: {
          if ("layout/item_aalbum_0".equals(tag)) {
            return new ItemAalbumBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_aalbum is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAFILE: {
          if ("layout/item_afile_0".equals(tag)) {
            return new ItemAfileBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_afile is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAFILES: {
          if ("layout/item_afiles_0".equals(tag)) {
            return new ItemAfilesBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_afiles is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMALBUM: {
          if ("layout/item_album_0".equals(tag)) {
            return new ItemAlbumBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_album is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMANNIVERSARY: {
          if ("layout/item_anniversary_0".equals(tag)) {
            return new ItemAnniversaryBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_anniversary is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHECKLIST: {
          if ("layout/item_checklist_0".equals(tag)) {
            return new ItemChecklistBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_checklist is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOVER: {
          if ("layout/item_cover_0".equals(tag)) {
            return new ItemCoverBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_cover is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOVERCHECKLIST: {
          if ("layout/item_cover_checklist_0".equals(tag)) {
            return new ItemCoverChecklistBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_cover_checklist is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEVENT: {
          if ("layout/item_event_0".equals(tag)) {
            return new ItemEventBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_event is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEVENTBACKGROUND: {
          if ("layout/item_event_background_0".equals(tag)) {
            return new ItemEventBackgroundBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_event_background is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFONTCOLOR: {
          if ("layout/item_font_color_0".equals(tag)) {
            return new ItemFontColorBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_font_color is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFONTSIZE: {
          if ("layout/item_font_size_0".equals(tag)) {
            return new ItemFontSizeBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_font_size is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTITEMGRID: {
          if ("layout/item_listitem_grid_0".equals(tag)) {
            return new ItemListitemGridBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_listitem_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTITEMGRIDHEAD: {
          if ("layout/item_listitem_grid_head_0".equals(tag)) {
            return new ItemListitemGridHeadBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_listitem_grid_head is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTITEMLINEAR: {
          if ("layout/item_listitem_linear_0".equals(tag)) {
            return new ItemListitemLinearBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_listitem_linear is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEDIA: {
          if ("layout/item_media_0".equals(tag)) {
            return new ItemMediaBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_media is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEDIAS: {
          if ("layout/item_medias_0".equals(tag)) {
            return new ItemMediasBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_medias is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMONTHDIALOGMONTH: {
          if ("layout/item_month_dialog_month_0".equals(tag)) {
            return new ItemMonthDialogMonthBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_month_dialog_month is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMONTHDIALOGYEAR: {
          if ("layout/item_month_dialog_year_0".equals(tag)) {
            return new ItemMonthDialogYearBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_month_dialog_year is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMOVESELECT: {
          if ("layout/item_move_select_0".equals(tag)) {
            return new ItemMoveSelectBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_move_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTE: {
          if ("layout/item_note_0".equals(tag)) {
            return new ItemNoteBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_note is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTEITEM: {
          if ("layout/item_note_item_0".equals(tag)) {
            return new ItemNoteItemBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_note_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTEPICTURE: {
          if ("layout/item_note_picture_0".equals(tag)) {
            return new ItemNotePictureBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_note_picture is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTETYPEFACE: {
          if ("layout/item_note_typeface_0".equals(tag)) {
            return new ItemNoteTypefaceBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_note_typeface is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEST: {
          if ("layout/item_test_0".equals(tag)) {
            return new ItemTestBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEXT: {
          if ("layout/item_text_0".equals(tag)) {
            return new ItemTextBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTHEME: {
          if ("layout/item_theme_0".equals(tag)) {
            return new ItemThemeBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_theme is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTIMEPICKER: {
          if ("layout/item_time_picker_0".equals(tag)) {
            return new ItemTimePickerBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_time_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTYPEFACE: {
          if ("layout/item_typeface_0".equals(tag)) {
            return new ItemTypefaceBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_typeface is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIPITEM: {
          if ("layout/item_vip_item_0".equals(tag)) {
            return new ItemVipItemBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_vip_item is invalid. Received: " + tag);
        }
        // The final case, local number 76. Like every case before it, it returns a binding or
        // throws, so nothing falls through from the switch to the return below.
        case  LAYOUT_ITEMVIPSKU: {
          if ("layout/item_vip_sku_0".equals(tag)) {
            return new ItemVipSkuBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_vip_sku is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, meaning the layout id is not in the static block.
    // Returning null without throwing lets a caller try another mapper, such as the one from
    // collectDependencies.
    return null;
  }

  /**
   * Handles a layout whose inflation produced several root views. It returns null on every path
   * that does not throw. It throws only when the layout id is known and the first view's tag is
   * null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup. This also keeps the views[0] access
    // below from throwing ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same lookup as the single-view overload, so 0 again means the layout is not handled
    // here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. The tags of any later views in the array are never
      // checked here.
      final Object tag = views[0].getTag();
      // Mirrors the single-view check: a known layout with an untagged first root throws. No
      // comparison against an expected string follows, so any non-null tag passes.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here. No BindingImpl is ever constructed from a view
    // array, so a caller always gets null from this overload.
    return null;
  }

  /**
   * Goes from a tag string to a layout id through LayoutIdMap.layoutPaths, the opposite direction of the
   * tag check in getDataBinder. The result 0 stands for "unknown", both for a null tag and for a
   * tag that is not a key.
   */
  @Override
  public final int getLayoutId(String tag) {
    // A null tag is turned away before the lookup, so layoutPaths.get is never asked about a null key.
    if (tag == null) {
      // Returns early with the same 0 that an unknown tag gives below, so callers cannot tell a
      // null tag from an unknown tag.
      return 0;
    }
    // The value read from layoutPaths is cast to Integer. A stored value of any other type would
    // throw ClassCastException here instead of being treated as missing.
    Integer tmpVal = (Integer) LayoutIdMap.layoutPaths.get(tag);
    // A missing key gives null, which turns into 0. Otherwise the Integer is unboxed. Example: a
    // tag with no entry returns 0, the same as the null case above.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // Maps a variable id to its name through BindingVariableNames.idToName. Unlike getLayoutId, no
    // default is applied, and the lookup result is returned as it is. A stored value that is not a
    // String would fail this cast with a ClassCastException.
    String tmpVal = (String) BindingVariableNames.idToName.get(localId);
    // The caller receives null for any localId the table has no name for. Unlike getLayoutId,
    // there is no fallback value.
    return tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 matches the one mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Builds a new instance of the androidx base-adapters mapper each time the method is called.
    // This method caches nothing.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // A new ArrayList is returned on every call, so changes a caller makes to the list do not
    // carry over to later calls.
    return result;
  }
}
