/*
 * Maps each MediaType ordinal to a switch case number: IMAGE to 1, VIDEO to 2, and any other
 * constant to 0.
 */
package app.media2;

import com.rallevex.lovedays.media.model.MediaType;

/**
 * Switch case numbers for {@link MediaType} constants, indexed by ordinal.
 */
public abstract class MediaTypeOrdinalMap {

    public static final int[] $SwitchMap$com$rallevex$lovedays$media$model$MediaType;

    static {
        int[] caseNumbers = new int[MediaType.values().length];
        try {
            // Catching NoSuchFieldError means a missing constant leaves its slot at 0 instead of
            // failing class initialization.
            caseNumbers[MediaType.IMAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            caseNumbers[MediaType.VIDEO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$rallevex$lovedays$media$model$MediaType = caseNumbers;
    }


}
