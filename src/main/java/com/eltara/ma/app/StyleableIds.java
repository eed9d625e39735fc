/*
 * Groups, per custom view, an array of attribute ids and the position of each attribute within
 * that array. To read an attribute value, the view's array is used together with the index
 * constant that names the attribute. Every field is static, so all callers share the same values.
 */
package com.eltara.ma.app;

// Attribute arrays of the custom views and the index of each attribute inside its array.
public abstract class StyleableIds {
   public static int CountDownTextView_count_down_unit = 0;
   public static int CountDownTextView_format = 1;
   /**
    * Index constants count from zero inside their own view's array. Within each array the ids are
    * in ascending order, and the indices follow that order.
    */
   public static int[] CountDownTextView = new int[]{2130968951, 2130969208};
   public static int DropDownImageView_state_collapsed = 0;
   public static int DropDownImageView_state_expanded = 1;
   public static int[] DropDownImageView = new int[]{2130969883, 2130969887};
   public static int EltaRaGoToLayout_description_key = 0;
   public static int EltaRaGoToLayout_description_visibility = 1;
   public static int EltaRaGoToLayout_goto_icon_tint = 2;
   public static int EltaRaGoToLayout_icon_src = 3;
   public static int EltaRaGoToLayout_title_key = 4;
   public static int[] EltaRaGoToLayout = new int[]{2130969040, 2130969041, 2130969215, 2130969262, 2130970068};
   public static int EltaRaHeader_android_textColor = 0;
   public static int EltaRaHeader_src = 1;
   public static int EltaRaHeader_text = 2;
   public static int EltaRaHeader_wording = 3;
   /**
    * The first id here is much smaller than the others, and it still sorts first. So
    * EltaRaHeader_android_textColor = 0 selects 16842904.
    */
   public static int[] EltaRaHeader = new int[]{16842904, 2130969869, 2130969959, 2130970162};
   public static int EltaRaInfoLayout_background = 0;
   public static int EltaRaInfoLayout_description_color = 1;
   public static int EltaRaInfoLayout_description_key = 2;
   public static int EltaRaInfoLayout_icon_height = 3;
   /**
    * For example, EltaRaInfoLayout_icon_src = 4 selects EltaRaInfoLayout[4] = 2130969262.
    * EltaRaGoToLayout_icon_src = 3 selects the same id from EltaRaGoToLayout[3], so one attribute
    * can sit at different positions in different views.
    */
   public static int EltaRaInfoLayout_icon_src = 4;
   public static int EltaRaInfoLayout_icon_width = 5;
   public static int EltaRaInfoLayout_title_part_one_color = 6;
   public static int EltaRaInfoLayout_title_part_one_key = 7;
   public static int EltaRaInfoLayout_title_part_one_visibility = 8;
   public static int EltaRaInfoLayout_title_part_two_color = 9;
   public static int EltaRaInfoLayout_title_part_two_key = 10;
   public static int[] EltaRaInfoLayout = new int[]{2130968660, 2130969039, 2130969040, 2130969261, 2130969262, 2130969263, 2130970069, 2130970070, 2130970071, 2130970072, 2130970073};
   public static int[] EltaRaOfferSpinnerLayout = new int[]{2130969088, 2130969465, 2130969466, 2130969467};
   /**
    * These two views have empty arrays and no index constants, so no attribute can be read through
    * them.
    */
   public static int[] EltaRaOtpTextView = new int[0];
   public static int[] EltaRaViewPager = new int[0];
   /**
    * These indices point into the EltaRaOfferSpinnerLayout array declared above them. For example,
    * manageLineWording = 3 selects 2130969467.
    */
   public static int EltaRaOfferSpinnerLayout_enabled = 0;
   public static int EltaRaOfferSpinnerLayout_manageLineText = 1;
   public static int EltaRaOfferSpinnerLayout_manageLineVisibility = 2;
   public static int EltaRaOfferSpinnerLayout_manageLineWording = 3;
   public static int StateFrameLayout_state_failure = 0;
   public static int StateFrameLayout_state_in_progress = 1;
   public static int StateFrameLayout_state_not_started = 2;
   public static int StateFrameLayout_state_success = 3;
   /**
    * StateFrameLayout, StateImageView and StateTextView hold the same four ids in the same order.
    * So, for example, index 3 (state_success) selects 2130969894 in all three.
    */
   public static int[] StateFrameLayout = new int[]{2130969888, 2130969889, 2130969893, 2130969894};
   public static int StateImageView_state_failure = 0;
   public static int StateImageView_state_in_progress = 1;
   public static int StateImageView_state_not_started = 2;
   public static int StateImageView_state_success = 3;
   public static int[] StateImageView = new int[]{2130969888, 2130969889, 2130969893, 2130969894};
   public static int StateTextView_state_failure = 0;
   public static int StateTextView_state_in_progress = 1;
   public static int StateTextView_state_not_started = 2;
   public static int StateTextView_state_success = 3;
   public static int[] StateTextView = new int[]{2130969888, 2130969889, 2130969893, 2130969894};
}
