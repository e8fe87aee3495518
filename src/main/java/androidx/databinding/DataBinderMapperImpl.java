package androidx.databinding;

/**
 * The app's root mapper, which the data-binding compiler normally generates and DataBindingUtil
 * loads by this name: it joins the app module's mapper (and, through it, the library mappers).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.rallevex.lovedays.DataBinderMapperImpl());
    }
}
