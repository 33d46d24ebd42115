/*
 * Test rule that wraps a statement in a time limit built by TimeoutRunner from a duration, a unit
 * and an interruptible flag. The values come either from Builder, which defaults to 0 seconds and
 * not interruptible, or from the duration constructors and factories, which set interruptible to
 * false. apply turns an exception thrown while building the wrapper into a statement that throws
 * only when it is evaluated.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public class TimeoutPolicy implements StatementRule {

   public final boolean interruptible;
   public final long duration;
   public final TimeUnit unit;

   public TimeoutPolicy(Builder builder) {
      this.duration = builder.getDuration();
      this.unit = builder.getUnit();
      this.interruptible = builder.isInterruptible();
   }

   @Deprecated
   public TimeoutPolicy(int millis) {
      // Widens the int to long and treats it as milliseconds.
      this((long)millis, TimeUnit.MILLISECONDS);
   }

   public TimeoutPolicy(long duration, TimeUnit unit) {
      this.duration = duration;
      this.unit = unit;
      this.interruptible = false;
   }

   public static Builder builder() {
      return new Builder();
   }

   public static TimeoutPolicy ofMillis(long millis) {
      return new TimeoutPolicy(millis, TimeUnit.MILLISECONDS);
   }

   public static TimeoutPolicy ofSeconds(long seconds) {
      return new TimeoutPolicy(seconds, TimeUnit.SECONDS);
   }

   @Override
   public TestStatement apply(TestStatement base, TestDescription description) {
      try {
         // wrap can throw while TimeoutRunner builds the wrapped statement; that failure is caught
         // below.
         base = this.wrap(base);
         return base;
      } catch (final Exception error) {
         // Defer the failure until the statement is evaluated
         return new TestStatement() {
            @Override
            public void evaluate() throws Throwable {
               // The original exception is kept as the cause, so the real reason shows in the test
               // failure.
               throw new RuntimeException("Invalid parameters for Timeout", error);
            }
         };
      }
   }

   public TestStatement wrap(TestStatement base) throws Exception {
      return TimeoutRunner
         .builder()
         .withTimeout(this.duration, this.unit)
         .withInterruptible(this.interruptible)
         .build(base);
   }

   public final boolean isInterruptible() {
      return this.interruptible;
   }

   public final long getDuration(TimeUnit targetUnit) {
      // TimeUnit.convert truncates toward zero and saturates on overflow, so 1500 milliseconds
      // read in SECONDS gives 1.
      return targetUnit.convert(this.duration, this.unit);
   }

   /**
    * Mutable settings read by the TimeoutPolicy(Builder) constructor through its getters;
    * setDuration sets the duration and the unit together.
    */
   public static class Builder {
      public boolean interruptible;
      public long duration;
      public TimeUnit unit;

      public Builder() {
         this.interruptible = false;
         this.duration = 0L;
         this.unit = TimeUnit.SECONDS;
      }

      public TimeoutPolicy build() {
         return new TimeoutPolicy(this);
      }

      public boolean isInterruptible() {
         return this.interruptible;
      }

      public Builder setInterruptible(boolean interruptible) {
         this.interruptible = interruptible;
         return this;
      }

      public long getDuration() {
         return this.duration;
      }

      public TimeUnit getUnit() {
         return this.unit;
      }

      public Builder setDuration(long duration, TimeUnit unit) {
         this.duration = duration;
         this.unit = unit;
         return this;
      }
   }
}
