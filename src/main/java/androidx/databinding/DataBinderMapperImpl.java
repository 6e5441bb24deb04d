package androidx.databinding;

/**
 * The mapper DataBindingUtil creates: it hands every layout on to the app's mapper, which in turn
 * adds the base adapters mapper through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.sellatec.com.DataBinderMapperImpl());
  }
}
