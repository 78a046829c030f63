/*
 * Groups several unrelated filters in one predicate class, with test picking its check by mode.
 * The checks are: presence of a lookup value, non-empty strings, exclusion of two role ids,
 * reflective selection of getters, matching of feature download groups, unboxing of a Boolean,
 * null checks and equality with one fixed string. and, negate and or call the Predicate defaults
 * in every branch, so composition works the same for every mode.
 */
package unnamed;

import java.util.Objects;

import java.lang.reflect.Method;
import java.util.function.Predicate;

public final class FilterPredicate3 implements Predicate {
   /**
    * Fixed at construction; it selects the check test performs and casts value to the type that
    * check expects.
    */
   private final int mode;

   public FilterPredicate3(int mode) {
      this.mode = mode;
   }

   public final Predicate and(Predicate other) {
      switch(mode) {
         case 0:
            return Predicate.super.and(other);
         case 1:
            return Predicate.super.and(other);
         case 2:
            return Predicate.super.and(other);
         case 3:
            return Predicate.super.and(other);
         case 4:
            return Predicate.super.and(other);
         case 5:
            return Predicate.super.and(other);
         case 6:
            return Predicate.super.and(other);
         case 7:
            return Predicate.super.and(other);
         default:
            return Predicate.super.and(other);
      }
   }

   public final Predicate negate() {
      switch(mode) {
         case 0:
            return Predicate.super.negate();
         case 1:
            return Predicate.super.negate();
         case 2:
            return Predicate.super.negate();
         case 3:
            return Predicate.super.negate();
         case 4:
            return Predicate.super.negate();
         case 5:
            return Predicate.super.negate();
         case 6:
            return Predicate.super.negate();
         case 7:
            return Predicate.super.negate();
         default:
            return Predicate.super.negate();
      }
   }

   public final Predicate or(Predicate other) {
      switch(mode) {
         case 0:
            return Predicate.super.or(other);
         case 1:
            return Predicate.super.or(other);
         case 2:
            return Predicate.super.or(other);
         case 3:
            return Predicate.super.or(other);
         case 4:
            return Predicate.super.or(other);
         case 5:
            return Predicate.super.or(other);
         case 6:
            return Predicate.super.or(other);
         case 7:
            return Predicate.super.or(other);
         default:
            return Predicate.super.or(other);
      }
   }

   @Override
   public final boolean test(Object value) {
      switch(this.mode) {
         case 0:
            // Mode 0 expects a LookupResult; any other type throws ClassCastException.
            return ((LookupResult)value).value().isPresent();
         case 1:
            // A null string throws NullPointerException instead of returning false.
            return !((String)value).isEmpty();
         case 2: {
            String role = (String)value;
            // Rejects exactly these two role ids; every other string passes, including an empty
            // one.
            return !role.equals("11791126134479005147") && !role.equals("5333321975141516928");
         }
         // TransformFunction mode 3 uses this mode to choose which methods become getter values,
         // and excluding void returns leaves only methods that yield a value.
         case 3: {
            // No-argument getters with a return value, declared in the AIDL package.
            Method method = (Method)value;
            return method.getDeclaringClass().getName().startsWith("com.google.android.apps.aicore.aidl")
               && method.getParameterTypes().length == 0
               && method.getName().startsWith("get")
               && !Objects.equals(method.getReturnType(), void.class);
         }
         case 4: {
            FileGroup task = (FileGroup)value;
            // Download type 0 is read as UNSPECIFIED. Only FEATURE groups pass, and only when
            // named with the feature_ prefix or exactly features_directory, so feature_a passes
            // but features_a does not.
            int type = DownloadType.forNumber(task.downloadType);
            if ((type == 0 ? DownloadType.UNSPECIFIED : type) == DownloadType.FEATURE) {
               return task.groupName.startsWith("feature_") || task.groupName.equals("features_directory");
            }
            return false;
         }
         case 5:
            // Unboxes the value directly, so a null Boolean throws NullPointerException.
            return (Boolean)value;
         case 6:
            // Passes any non-null config, cast first so that a wrong type fails.
            return (EngineConfig)value != null;
         case 7:
            return Objects.nonNull((FeatureSet)value);
         default:
            // Passes only a string equal to this fixed value; null yields false because
            // Objects.equals accepts null.
            return Objects.equals((String)value, "c7870fac601063935c039de169cdfbbcc6316fb7d62ef116c62cc32f6b4672cf");
      }
   }
}
