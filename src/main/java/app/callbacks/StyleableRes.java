/*
 * Pairs int arrays of identifiers with int index fields. Each index field whose name starts with
 * an array's name holds a position inside that array, so code can pick one entry. Fields with no
 * initializer get Java's default of 0, which is the first entry.
 */
package app.callbacks;

public final class StyleableRes {
    /**
     * The default 0 selects the first entry of AutoResizeTextView. The three fields after it take
     * 1 to 3, which matches that array's four entries.
     */
    public static int AutoResizeTextView_autoResize;

    public static int AutoResizeTextView_maxTextSize = 1;

    public static int AutoResizeTextView_minTextSize = 2;

    public static int AutoResizeTextView_textSize = 3;

    public static int CmsColumnsView_columnCount;

    public static int CmsColumnsView_insideMargin = 1;

    public static int CmsColumnsView_rowCount = 2;

    public static int CustomTheme_gifMoviewViewStyle;

    public static int DotTextView_badge_color;

    public static int DotTextView_badge_isshow = 1;

    public static int DotTextView_badge_text = 2;

    public static int DotTextView_badge_textsize = 3;

    public static int GifMoviewView_gif;

    public static int GifMoviewView_paused = 1;

    public static int MaxLimitedRelativeLayout_maxHeight;

    public static int NYViewsForeground_ny_views_foreground;

    public static int NineYiInputView_errorBackground;

    public static int NineYiInputView_errorIcon = 1;

    public static int NineYiInputView_errorMsg = 2;

    public static int NineYiInputView_errorMsgColor = 3;

    public static int NineYiInputView_inputTextColor = 4;

    /**
     * For example, inputTitle is 5, so NineYiInputView[5] is the sixth of its eight entries.
     */
    public static int NineYiInputView_inputTitle = 5;

    public static int NineYiInputView_normalBackground = 6;

    public static int NineYiInputView_normalIcon = 7;

    public static int NyProductGapView_npgShowText;

    public static int NyProductPriceView_nppLabelPosition;

    public static int NyProductPriceView_nppPriceTextSize = 1;

    public static int NyProductPriceView_nppSuggestPriceTextSize = 2;

    public static int ScrimInsetsView_insetForeground;

    public static int ServiceDescriptionChildView_childDescripString;

    public static int ServiceDescriptionChildView_childHeadString = 1;

    public static int ServiceDescriptionChildView_childRefString = 2;

    public static int ServiceDescriptionHeadView_HeadString;

    public static int SquareImageView_accordingTo;

    public static int TimerView_unitType;

    /**
     * The arrays are public, static and non-final. Reassigning an array or writing into one
     * changes the entry that every index field lookup returns.
     */
    public static int[] AutoResizeTextView = new int[]{2130968657, 2130969503, 2130969515, 2130969933};

    public static int[] CmsColumnsView = new int[]{2130968925, 2130969261, 2130969704};

    public static int[] CustomTheme = new int[]{2130969196};

    public static int[] DotTextView = new int[]{2130968695, 2130968696, 2130968697, 2130968698};

    public static int[] GifMoviewView = new int[]{2130969195, 2130969641};

    public static int[] MaxLimitedRelativeLayout = new int[]{2130969498};

    public static int[] NYViewsForeground = new int[]{2130969607};

    /**
     * The eight NineYiInputView index fields use positions 0 through 7, one per entry. An index of
     * 8 or more would throw ArrayIndexOutOfBoundsException.
     */
    public static int[] NineYiInputView = new int[]{
            2130969089, 2130969092, 2130969096, 2130969097,
            2130969258, 2130969259, 2130969581, 2130969582
    };

    public static int[] NyProductGapView = new int[]{2130969583};

    public static int[] NyProductPriceView = new int[]{2130969594, 2130969595, 2130969596};

    public static int[] ScrimInsetsView = new int[]{2130969260};

    public static int[] ServiceDescriptionChildView = new int[]{2130968805, 2130968806, 2130968807};
    public static int[] ServiceDescriptionHeadView = new int[]{2130968576};

    public static int[] SquareImageView = new int[]{2130968579};

    public static int[] TimerView = new int[]{2130970026};
}
