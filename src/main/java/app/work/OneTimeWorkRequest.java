package app.work;

import androidx.work.ListenableWorker;

/**
 * A work request that runs once; it takes the id, spec and tags of the builder that makes it.
 */
public final class OneTimeWorkRequest extends WorkRequest {

    public OneTimeWorkRequest(Builder builder) {
        super(builder.id, builder.workSpec, builder.tags);
    }

    public static final class Builder extends WorkRequest.Builder<Builder, OneTimeWorkRequest> {
        public Builder(Class<? extends ListenableWorker> cls) {
            super(cls);
        }
    }
}
