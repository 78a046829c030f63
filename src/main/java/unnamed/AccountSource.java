package unnamed;

/** An inference result that carries the inference info (trace and settings) of its run. */
public interface AccountSource extends ContentProvider2 {
    AccountSource withInferenceInfo(AccountSettings info);

    AccountSettings getInferenceInfo();
}
