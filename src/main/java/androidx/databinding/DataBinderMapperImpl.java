package androidx.databinding;

/**
 * The mapper DataBindingUtil starts from, which the data-binding compiler would generate: the
 * app's mapper, and through it the mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.galveren.peoplemodules.DataBinderMapperImpl());
  }
}
