package app.work;

import java.util.ArrayList;

public abstract class DataMerger {
    public static final String TAG = Logger.createTag("InputMerger");

    public DataMerger() {
    }

    /**
     * Subclasses decide how the list of inputs becomes one merged result.
     */
    public abstract androidx.work.b_2 merge(ArrayList arrayList);
}
