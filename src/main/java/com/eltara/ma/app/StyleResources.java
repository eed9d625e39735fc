/*
 * Maps style names to int identifiers using public static, non-final fields read through the class
 * name, with values rising from 2132082979 to 2132083913. Declaration order is not alphabetical.
 * RenveLinCardView sits among the Chip and Custom entries, and EltaRaCardView comes after
 * ModalBottomSheetDialog. Order therefore follows the numbers, never the names.
 */
package com.eltara.ma.app;

public abstract class StyleResources {
    public static int ChipFontMedium = 2132082979;
    public static int ChipFontRegular = 2132082980;
    public static int ChipFontSemiBold = 2132082981;
    /**
     * Its position follows its value, 2132082982, one above ChipFontSemiBold, rather than its
     * spelling.
     */
    public static int RenveLinCardView = 2132082982;
    public static int CustomBottomSheet = 2132082983;
    public static int CustomBottomSheetDialog = 2132082984;
    public static int CustomBottomSheetDialogPayment = 2132082985;
    public static int CustomDateicker = 2132082986;
    public static int CustomDialogTheme = 2132082987;
    public static int CustomShapeAppearanceBottomSheetDialog = 2132082988;
    public static int DescriptionStyle = 2132082989;
    /**
     * The value jumps from 2132082989 for DescriptionStyle to 2132083028 here. Neighbouring style
     * identifiers can never be inferred from one another.
     */
    public static int FontBebas = 2132083028;
    public static int FontBold = 2132083029;
    public static int FontError = 2132083030;
    public static int FontMedium = 2132083031;
    public static int FontRegular = 2132083032;
    public static int FontSemiBold = 2132083033;
    public static int InputBottomSheetDialog = 2132083034;
    public static int MaterialButtonMediumText = 2132083055;
    public static int MaterialButtonRegularText = 2132083056;
    public static int ModalBottomSheet = 2132083057;
    public static int ModalBottomSheetDialog = 2132083058;
    /**
     * The EltaRa names run consecutively, 2132083059 to 2132083062, between ModalBottomSheetDialog
     * and NumberPickerStyle.
     */
    public static int EltaRaCardView = 2132083059;
    public static int EltaRaSnackbar = 2132083060;
    public static int EltaRaTextInputLayout = 2132083061;
    public static int EltaRaTopRoundedCorners = 2132083062;
    public static int NumberPickerStyle = 2132083063;
    public static int OtpTextViewStyle = 2132083064;
    public static int OutlinedButtonStyle = 2132083065;
    public static int PhoneDescriptionStyle = 2132083066;
    public static int PhoneTitleStyle = 2132083067;
    public static int RoundedImageView = 2132083087;
    public static int RoundedTabLayoutStyle = 2132083088;
    public static int RoundedTextInputLayout = 2132083089;
    public static int SAVTextLabelHint = 2132083107;
    public static int ShapeAppearanceOverlay_App_CornerSize50Percent = 2132083151;
    public static int ShimmerCardView = 2132083171;
    public static int StartDescriptionStyle = 2132083172;
    public static int StartPhoneDescriptionStyle = 2132083173;
    public static int StartPhoneTitleStyle = 2132083174;
    public static int StartTitleStyle = 2132083175;
    public static int TabTextSemiBold = 2132083176;
    public static int TextLabel = 2132083302;
    public static int TextLabelHint = 2132083303;
    public static int Theme_EltaRaApp = 2132083407;
    public static int Theme_EltaRaApp_NoActionBar = 2132083408;
    public static int TitleStyle = 2132083528;
    public static int Widget_BottomNavigationView = 2132083604;
    public static int dialogStyle = 2132083909;
    public static int elevationColor = 2132083910;
    /**
     * Like every field here, this one can be reassigned at run time. Because it is non-final, it
     * cannot be used as a switch case label.
     */
    public static int popupStyle = 2132083913;
}
