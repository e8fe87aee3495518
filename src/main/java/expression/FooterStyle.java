package expression;

import com.rallevex.lovedays.R;

/**
 * The weather of a diary entry (notes.weather holds its ordinal). SUNNY is the default.
 * The expression dialog's layout pins ten weather views (view_23e, view_240 .. view_247, then
 * view_23f, in layout order), so there are ten weathers; the names of all but the default are not
 * in the tree and go by position.
 */
public enum FooterStyle {
    SUNNY(new StyleInfo(R.drawable.ic_weather_sunny, R.id.view_23e)),
    WEATHER_2(new StyleInfo(R.drawable.ic_weather_2, R.id.view_240)),
    WEATHER_3(new StyleInfo(R.drawable.ic_weather_3, R.id.view_241)),
    WEATHER_4(new StyleInfo(R.drawable.ic_weather_4, R.id.view_242)),
    WEATHER_5(new StyleInfo(R.drawable.ic_weather_5, R.id.view_243)),
    WEATHER_6(new StyleInfo(R.drawable.ic_weather_6, R.id.view_244)),
    WEATHER_7(new StyleInfo(R.drawable.ic_weather_7, R.id.view_245)),
    WEATHER_8(new StyleInfo(R.drawable.ic_weather_8, R.id.view_246)),
    WEATHER_9(new StyleInfo(R.drawable.ic_weather_9, R.id.view_247)),
    WEATHER_10(new StyleInfo(R.drawable.ic_weather_10, R.id.view_23f));

    public final StyleInfo info;

    FooterStyle(StyleInfo info) {
        this.info = info;
    }
}
