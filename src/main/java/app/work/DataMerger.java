/*
 * Base for strategies that combine a list of inputs into one work Data object.
 */
package app.work;

import androidx.work.Logger;

import java.util.ArrayList;

public abstract class DataMerger {
    public static final String TAG = Logger.tagWithPrefix("InputMerger");

    public DataMerger() {
    }

    public abstract androidx.work.Data merge(ArrayList arrayList);
}
