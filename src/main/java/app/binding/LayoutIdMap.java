/*
 * Builds a static lookup from layout binding tags to layout resource ids, filled once when the
 * class is initialized. Each tag is "layout/" plus the layout's name plus "_0". The static block
 * adds entries four at a time through a helper that takes its map as the second argument, so every
 * call reads id, map, tag, then three more id and tag pairs. Lookups go from tag to id only;
 * nothing here maps ids back to tags.
 */
package app.binding;

import com.rallevex.lovedays.R;

import java.util.HashMap;

public abstract class LayoutIdMap {

    /**
     * Ends with 76 entries from nineteen calls of four. A requested capacity of 76 makes HashMap
     * round its table up to 128, with a resize threshold of 96 at the default load factor, so
     * filling it never rehashes. The raw type accepts any key or value; here every key is a String
     * and every value a boxed int.
     */
    public static final HashMap layoutPaths = new HashMap<>(76);

    static {

        // Layout ids and their binding tags, four pairs per call
        putPairs(R.layout.activity_about, layoutPaths, "layout/activity_about_0",
                R.layout.activity_afile, "layout/activity_afile_0",
                R.layout.activity_afile_detail_list, "layout/activity_afile_detail_list_0",
                R.layout.activity_album, "layout/activity_album_0");
        // Entries 5 to 8. An id paired with the wrong tag still compiles and maps that tag to
        // another layout, so each id and its tag must name the same layout.
        putPairs(R.layout.activity_album_select, layoutPaths, "layout/activity_album_select_0",
                R.layout.activity_albums, "layout/activity_albums_0",
                R.layout.activity_cover, "layout/activity_cover_0",
                R.layout.activity_cover_checklist, "layout/activity_cover_checklist_0");
        putPairs(R.layout.activity_event_list, layoutPaths, "layout/activity_event_list_0",
                R.layout.activity_event_share, "layout/activity_event_share_0",
                R.layout.activity_image_crop, "layout/activity_image_crop_0",
                R.layout.activity_listitem, "layout/activity_listitem_0");
        // Entries 13 to 16. The grouping follows no sort order, which has no effect because a
        // HashMap keeps no order.
        putPairs(R.layout.activity_brivavik_share, layoutPaths, "layout/activity_brivavik_share_0",
                R.layout.activity_main, "layout/activity_main_0",
                R.layout.activity_media_preview, "layout/activity_media_preview_0",
                R.layout.activity_move_select, "layout/activity_move_select_0");
        putPairs(R.layout.activity_new_event, layoutPaths, "layout/activity_new_event_0",
                R.layout.activity_new_note, "layout/activity_new_note_0",
                R.layout.activity_note_detail, "layout/activity_note_detail_0",
                R.layout.activity_note_share, "layout/activity_note_share_0");
        putPairs(R.layout.activity_setting, layoutPaths, "layout/activity_setting_0",
                R.layout.activity_vip, "layout/activity_vip_0",
                R.layout.activity_web, "layout/activity_web_0",
                R.layout.custom_menu_actionview, "layout/custom_menu_actionview_0");
        putPairs(R.layout.custom_time_dialog, layoutPaths, "layout/custom_time_dialog_0",
                R.layout.dialog_bottom, "layout/dialog_bottom_0",
                R.layout.dialog_checked_in, "layout/dialog_checked_in_0",
                R.layout.dialog_expression, "layout/dialog_expression_0");
        putPairs(R.layout.dialog_font_size, layoutPaths, "layout/dialog_font_size_0",
                R.layout.dialog_month_picker, "layout/dialog_month_picker_0",
                R.layout.dialog_privary_agreement, "layout/dialog_privary_agreement_0",
                R.layout.dialog_theme, "layout/dialog_theme_0");
        putPairs(R.layout.dialog_typeface, layoutPaths, "layout/dialog_typeface_0",
                R.layout.fragment_aalbum, "layout/fragment_aalbum_0",
                R.layout.fragment_about, "layout/fragment_about_0",
                R.layout.fragment_album, "layout/fragment_album_0");
        // Entries 37 to 40.
        putPairs(R.layout.fragment_checklist, layoutPaths, "layout/fragment_checklist_0",
                R.layout.fragment_event, "layout/fragment_event_0",
                R.layout.fragment_event_detail, "layout/fragment_event_detail_0",
                R.layout.fragment_loving_day_setting, "layout/fragment_loving_day_setting_0");
        putPairs(R.layout.fragment_brivavik, layoutPaths, "layout/fragment_brivavik_0",
                R.layout.fragment_medai_preview_image, "layout/fragment_medai_preview_image_0",
                R.layout.fragment_medai_preview_video, "layout/fragment_medai_preview_video_0",
                R.layout.fragment_media, "layout/fragment_media_0");
        putPairs(R.layout.fragment_note, layoutPaths, "layout/fragment_note_0",
                R.layout.item_aalbum, "layout/item_aalbum_0",
                R.layout.item_afile, "layout/item_afile_0",
                R.layout.item_afiles, "layout/item_afiles_0");
        putPairs(R.layout.item_album, layoutPaths, "layout/item_album_0",
                R.layout.item_anniversary, "layout/item_anniversary_0",
                R.layout.item_checklist, "layout/item_checklist_0",
                R.layout.item_cover, "layout/item_cover_0");
        putPairs(R.layout.item_cover_checklist, layoutPaths, "layout/item_cover_checklist_0",
                R.layout.item_event, "layout/item_event_0",
                R.layout.item_event_background, "layout/item_event_background_0",
                R.layout.item_font_color, "layout/item_font_color_0");
        putPairs(R.layout.item_font_size, layoutPaths, "layout/item_font_size_0",
                R.layout.item_listitem_grid, "layout/item_listitem_grid_0",
                R.layout.item_listitem_grid_head, "layout/item_listitem_grid_head_0",
                R.layout.item_listitem_linear, "layout/item_listitem_linear_0");
        // Entries 61 to 64. item_media and item_medias are separate keys, as are item_afile and
        // item_afiles above.
        putPairs(R.layout.item_media, layoutPaths, "layout/item_media_0",
                R.layout.item_medias, "layout/item_medias_0",
                R.layout.item_month_dialog_month, "layout/item_month_dialog_month_0",
                R.layout.item_month_dialog_year, "layout/item_month_dialog_year_0");
        putPairs(R.layout.item_move_select, layoutPaths, "layout/item_move_select_0",
                R.layout.item_note, "layout/item_note_0",
                R.layout.item_note_item, "layout/item_note_item_0",
                R.layout.item_note_picture, "layout/item_note_picture_0");
        putPairs(R.layout.item_note_typeface, layoutPaths, "layout/item_note_typeface_0",
                R.layout.item_test, "layout/item_test_0",
                R.layout.item_text, "layout/item_text_0",
                R.layout.item_theme, "layout/item_theme_0");
        // Entries 73 to 76, from the last call. A new layout needs another full call or a single
        // put, since putPairs takes exactly four pairs.
        putPairs(R.layout.item_time_picker, layoutPaths, "layout/item_time_picker_0",
                R.layout.item_typeface, "layout/item_typeface_0",
                R.layout.item_vip_item, "layout/item_vip_item_0",
                R.layout.item_vip_sku, "layout/item_vip_sku_0");
    }

    /**
     * Puts four tag-to-layout-id entries into map; the map is the second argument, after the
     * first id.
     */
    private static void putPairs(int id1, HashMap map, String tag1, int id2, String tag2,
                                 int id3, String tag3, int id4, String tag4) {
        // Puts run in argument order, so if two tags were equal, in one call or across calls, the
        // later id would replace the earlier one; all 76 tags here are distinct. Swapping an id
        // with a tag will not compile, as ids are ints and tags are Strings.
        map.put(tag1, id1);
        map.put(tag2, id2);
        map.put(tag3, id3);
        map.put(tag4, id4);
    }
}
