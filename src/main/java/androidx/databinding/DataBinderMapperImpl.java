package androidx.databinding;

/**
 * The app's data-binding mapper: the mapper of this app module, with the mappers it depends on.
 * DataBindingUtil binds every data-binding layout through it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.alvobex.amorepacificmall.DataBinderMapperImpl());
    }
}
