package androidx.databinding;

/**
 * The app's binding mapper, which DataBindingUtil loads by this name: the app module's mapper and,
 * through its dependencies, those of the battery tester, the golo3 library and the base adapters.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.hw.golocar.DataBinderMapperImpl());
  }
}
