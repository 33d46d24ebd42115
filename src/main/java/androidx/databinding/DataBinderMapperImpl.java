package androidx.databinding;

/**
 * What the data-binding compiler generates for the app: the mapper that DataBindingUtil loads by
 * this name. It merges the app module's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.teltelin.swagbucksmobile.DataBinderMapperImpl());
  }
}
