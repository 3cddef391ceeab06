/*
 * Describes a unit of background work as an id, a WorkSpec and a tag set, assembled through a
 * generic Builder. The builder keys its WorkSpec by a random UUID and the worker class name, which
 * also becomes a tag. build() creates a OneTimeWorkRequest, checks expedited constraints, then
 * gives the builder a fresh id and spec.
 */
package app.work;

import androidx.work.Constraints;
import androidx.work.ListenableWorker;
import androidx.work.impl.model.WorkSpec;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public abstract class WorkRequest {
    public final UUID id;
    public final WorkSpec workSpec;
    public final Set<String> tags;

    public abstract static class Builder<B extends Builder<?, ?>, W extends WorkRequest> {

        public final HashSet tags = new HashSet<>();

        public UUID id = UUID.randomUUID();
        public WorkSpec workSpec;

        public Builder(Class<? extends ListenableWorker> cls) {
            this.workSpec = new WorkSpec(this.id.toString(), cls.getName());
            this.tags.add(cls.getName());
        }

        public final OneTimeWorkRequest build() {
            // The cast means build() works only on a OneTimeWorkRequest.Builder; any other
            // subclass gets a ClassCastException.
            OneTimeWorkRequest workRequest = new OneTimeWorkRequest((OneTimeWorkRequest.Builder) this);
            Constraints constraints = this.workSpec.constraints;
            // Ends true when any content URI trigger or battery, charging or idle requirement is
            // set; network and storage constraints leave it false.
            boolean z = true;
            if ((constraints.getContentUriTriggers().size() <= 0) && !constraints.requiresBatteryNotLow()
                    && !constraints.requiresCharging() && !constraints.requiresDeviceIdle()) {
                z = false;
            }
            WorkSpec workSpec2 = this.workSpec;
            if (workSpec2.expedited && z) {
                throw new IllegalArgumentException("Expedited jobs only support network and storage constraints");
            }
            // Give the builder a fresh id and a copy of the spec so it can be reused
            this.id = UUID.randomUUID();
            this.workSpec = new WorkSpec(this.workSpec);
            this.workSpec.id = this.id.toString();
            return workRequest;
        }
    }

    public WorkRequest(UUID uuid, WorkSpec workSpec2, HashSet hashSet) {
        this.id = uuid;
        this.workSpec = workSpec2;
        this.tags = hashSet;
    }
}
