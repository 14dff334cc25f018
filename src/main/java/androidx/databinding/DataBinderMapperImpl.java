package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name (the data-binding compiler generates it): it adds
 * the app's mapper, which brings in the base adapters' one.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new aris.hacker.launcher.DataBinderMapperImpl());
    }
}
