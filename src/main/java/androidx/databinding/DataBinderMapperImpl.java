package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name; an Android build generates it. It hands every
 * layout to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // The only mapper added here, so every layout lookup by DataBindingUtil is answered by the
    // app's own mapper.
    addMapper(new com.vellalor.valentin.notificationmaker2.DataBinderMapperImpl());
  }
}
