/*
 * Assembles crash and ANR report objects from device, app and thread state through chained builder
 * calls on hm5 types. buildReport wraps a session (install metadata, OS and hardware info) in a
 * prefilled report header. buildExceptionEvent and buildAnrEvent each produce one event that pairs
 * an application part with live device data: process details, threads, the cause chain or ANR
 * info, a placeholder signal and a single binary image. The injected providers and appData are
 * read again on every call, and the only static state is the ABI code table and version string
 * filled in the static initializer.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CrashReportBuilder {
    public static final String sdkVersionString;
    /**
     * Keys are lowercase ABI names so lookups after Locale.US lowercasing match; filled once in
     * the static block and only read afterwards.
     */
    public static final Map<String, Integer> abiCodes = new HashMap<>();
    public static final int MAX_STACK_DEPTH = 3;
    public static final int MAX_THREAD_COUNT = 4;
    public static final int MAX_FRAME_LIMIT = 3;
    public static final String DEFAULT_ABI_CODE = "0";
    public final Context context;
    public final up0 appData;
    public final qmb installationIdProvider;
    public final nll settingsProvider;
    public final zfm stackTraceTransformer;
    /**
     * A fixed shared instance, not injected; it supplies the process entries for both ANR and
     * exception events.
     */
    public final oti appInfoCollector = oti.a_6;

    public CrashReportBuilder(final Context context, final qmb installationIdProvider, final up0 appData, final zfm stackTraceTransformer, final nll settingsProvider) {
        this.context = context;
        this.installationIdProvider = installationIdProvider;
        this.appData = appData;
        this.stackTraceTransformer = stackTraceTransformer;
        this.settingsProvider = settingsProvider;
    }

    /**
     * Floors the value at 0, e.g. -5 gives 0 and 12 gives 12; buildDeviceData uses it so the
     * difference of two e94 readings is never negative.
     */
    public static long clampPositive(final long n) {
        if (n > 0L) {
            return n;
        }
        return 0L;
    }

    /**
     * Lowercasing with Locale.US keeps the lookup independent of the device locale, e.g.
     * "ARM64-V8A" becomes "arm64-v8a" and gives 9; an empty ABI or one missing from the table
     * falls back to 7.
     */
    public static int getCpuArchitectureCode() {
        final String cpuAbi = Build.CPU_ABI;
        if (TextUtils.isEmpty(cpuAbi)) {
            return 7;
        }
        final Integer code = CrashReportBuilder.abiCodes.get(cpuAbi.toLowerCase(Locale.US));
        if (code == null) {
            return 7;
        }
        return code;
    }

    public final hm5.f.d.a.c buildAppEntry(final hm5.a anrInfo) {
        return this.appInfoCollector.c(anrInfo.e(), anrInfo.d(), anrInfo.c());
    }

    /**
     * Returns a copy of anrInfo with every field carried over and a library list attached. The
     * list is null when the settings flag is off or appData.c is empty; otherwise it is
     * unmodifiable, with one entry per mx2 mapping in the same order.
     */
    public final hm5.a withLibraryEntries(final hm5.a anrInfo) {
        List unmodifiableList;
        if (!this.settingsProvider.a().b.c || this.appData.c.size() <= 0) {
            unmodifiableList = null;
        } else {
            final List list = new ArrayList<>();
            for (final mx2 mapping : this.appData.c) {
                list.add(hm5.a.a_2.a().d(mapping.c()).b(mapping.a()).c(mapping.b()).a());
            }
            unmodifiableList = Collections.unmodifiableList(list);
        }
        return hm5.a.a().c(anrInfo.c()).e(anrInfo.e()).g(anrInfo.g()).i(anrInfo.i()).d(anrInfo.d()).f(anrInfo.f()).h(anrInfo.h()).j(anrInfo.j()).b(unmodifiableList).a();
    }

    /**
     * The builder is returned unfinished so buildReport can attach the session before calling a();
     * installationIdProvider.a() is called once for each of the three identifier fields.
     */
    public final hm5.c newReportBuilder() {
        return hm5.b().l("19.4.3").h(this.appData.a).i(this.installationIdProvider.a().c()).g(this.installationIdProvider.a().e()).f(this.installationIdProvider.a().d()).d(this.appData.f).e(this.appData.g).k(4);
    }

    /**
     * Orientation is read once and passed to both the application and device parts so they agree;
     * the event type is the literal "anr" and the timestamp comes from anrInfo.i().
     */
    public hm5.f.d buildAnrEvent(final hm5.a anrInfo) {
        final int orientation = this.context.getResources().getConfiguration().orientation;
        return hm5.f.d.a().g("anr").f(anrInfo.i()).b(this.buildApplication(orientation, this.withLibraryEntries(anrInfo))).c(this.buildDeviceData(orientation)).a();
    }

    /**
     * The throwable is first converted by cuo.a with the stack trace transformer; type and
     * timestamp are used as given, and one orientation reading is shared as in buildAnrEvent.
     */
    public hm5.f.d buildExceptionEvent(final Throwable throwable, final Thread thread, final String type, final long timestamp, final int importance, final int maxDepth, final boolean includeAllThreads) {
        final int orientation = this.context.getResources().getConfiguration().orientation;
        return hm5.f.d.a().g(type).f(timestamp).b(this.buildExceptionApplication(orientation, cuo.a(throwable, this.stackTraceTransformer), thread, importance, maxDepth, includeAllThreads)).c(this.buildDeviceData(orientation)).a();
    }

    public hm5 buildReport(final String sessionId, final long timestamp) {
        return this.newReportBuilder().m(this.buildSession(sessionId, timestamp)).a();
    }

    /**
     * Two numeric fields are fixed at 0 and the other two are copied from appData.
     */
    public final hm5.f.d.a.b.a_2 buildBinaryImage() {
        return hm5.f.d.a.b.a_2.a().b(0L).d(0L).c(this.appData.e).e(this.appData.b).a();
    }

    public final List<hm5.f.d.a.b.a_2> buildBinaryImages() {
        return Collections.singletonList(this.buildBinaryImage());
    }

    public final hm5.f.d.a buildApplication(final int orientation, final hm5.a anrInfo) {
        // True whenever anrInfo.c() differs from 100, e.g. 100 gives false and 200 gives true.
        final boolean backgroundFlag = anrInfo.c() != 100;
        return hm5.f.d.a.a().c(backgroundFlag).d(this.buildAppEntry(anrInfo)).h(orientation).f(this.buildSignal(anrInfo)).a();
    }

    public final hm5.f.d.a buildExceptionApplication(final int orientation, final cuo throwableInfo, final Thread thread, final int importance, final int maxDepth, final boolean includeAllThreads) {
        final hm5.f.d.a.c processDetails = this.appInfoCollector.g(this.context);
        Boolean backgroundFlag;
        // A value of 0 or below leaves the flag null rather than setting it; above 0 it is true
        // unless the value is exactly 100.
        if (processDetails.b() > 0) {
            backgroundFlag = processDetails.b() != 100;
        } else {
            backgroundFlag = null;
        }
        return hm5.f.d.a.a().c(backgroundFlag).d(processDetails).b(this.appInfoCollector.f(this.context)).h(orientation).f(this.buildExecutionInfo(throwableInfo, thread, importance, maxDepth, includeAllThreads)).a();
    }

    /**
     * The nullable Float reading is widened to Double with null kept as null; the last field is
     * computed from the data directory path.
     */
    public final hm5.f.d.c buildDeviceData(final int orientation) {
        final xm1 status = xm1.a(this.context);
        final Float statusValue = status.b();
        Double value;
        if (statusValue != null) {
            value = Double.valueOf(statusValue.doubleValue());
        } else {
            value = null;
        }
        final int statusCode = status.c();
        final boolean deviceFlag = e94.o(this.context);
        final long clampPositive = clampPositive(e94.b(this.context) - e94.a(this.context));
        final long pathSize = e94.c(Environment.getDataDirectory().getPath());
        return hm5.f.d.c.a().b(value).c(statusCode).f(deviceFlag).e(orientation).g(clampPositive).d(pathSize).a();
    }

    public final hm5.f.d.a.b.c buildExceptionStack(final cuo throwableInfo, final int importance, final int maxDepth) {
        return this.buildCauseChain(throwableInfo, importance, maxDepth, 0);
    }

    /**
     * Nests each cause one level deeper until depth reaches maxDepth, where the remaining causes
     * are only counted. Example with maxDepth 1 and chain A→B→C: at depth 0, A nests B; at depth
     * 1, B counts C, so its overflow count is 1 and C is not nested.
     */
    public final hm5.f.d.a.b.c buildCauseChain(final cuo throwableInfo, final int importance, final int maxDepth, final int depth) {
        final String typeName = throwableInfo.b;
        final String reason = throwableInfo.a;
        final StackTraceElement[] stacktrace = throwableInfo.stacktrace;
        StackTraceElement[] array;
        // A null stacktrace becomes an empty array so buildFrames always gets an array.
        if (stacktrace != null) {
            array = stacktrace;
        } else {
            array = new StackTraceElement[0];
        }
        final cuo cause = throwableInfo.c;
        int overflowCount;
        if (depth >= maxDepth) {
            // Past the depth limit: count the remaining causes instead of nesting them
            int count = 0;
            cuo current;
            // The count starts at the immediate cause and follows the c links until null.
            for (current = cause; current != null; current = current.c, ++count) {}
            overflowCount = count;
        } else {
            overflowCount = 0;
        }
        final hm5.f.d.a.b.c.a_2 builder = hm5.f.d.a.b.c.a().f(typeName).e(reason).c(this.buildFrames(array, importance)).d(overflowCount);
        // Nesting happens only when nothing was counted, so a level either nests its cause or
        // counts the rest, never both.
        if (cause != null && overflowCount == 0) {
            builder.b(this.buildCauseChain(cause, importance, maxDepth, depth + 1));
        }
        return builder.a();
    }

    /**
     * In the ANR form the ANR info itself takes the place of the threads and the exception stack.
     */
    public final hm5.f.d.a.b buildSignal(final hm5.a anrInfo) {
        return hm5.f.d.a.b.a().b(anrInfo).e(this.buildPlaceholderSignal()).c(this.buildBinaryImages()).a();
    }

    public final hm5.f.d.a.b buildExecutionInfo(final cuo throwableInfo, final Thread thread, final int importance, final int maxDepth, final boolean includeAllThreads) {
        return hm5.f.d.a.b.a().f(this.buildThreads(throwableInfo, thread, importance, includeAllThreads)).d(this.buildExceptionStack(throwableInfo, importance, maxDepth)).e(this.buildPlaceholderSignal()).c(this.buildBinaryImages()).a();
    }

    public final hm5.f.d.a.b.e.b_2 buildFrame(final StackTraceElement stackTraceElement, final hm5.f.d.a.b.e.b_2.a_2 frameBuilder) {
        long offset;
        if (stackTraceElement.isNativeMethod()) {
            offset = Math.max((long) stackTraceElement.getLineNumber(), 0L);
        } else {
            offset = 0L;
        }
        final String symbol = stackTraceElement.getClassName() + "." + stackTraceElement.getMethodName();
        final String fileName = stackTraceElement.getFileName();
        long lineNumber;
        if (!stackTraceElement.isNativeMethod() && stackTraceElement.getLineNumber() > 0) {
            lineNumber = stackTraceElement.getLineNumber();
        } else {
            lineNumber = 0L;
        }
        return frameBuilder.e(offset).f(symbol).b(fileName).d(lineNumber).a();
    }

    /**
     * Every frame gets the same importance value; an empty array yields an empty unmodifiable
     * list.
     */
    public final List<hm5.f.d.a.b.e.b_2> buildFrames(final StackTraceElement[] elements, final int importance) {
        final List list = new ArrayList<>();
        for (final StackTraceElement stackTraceElement : elements) {
            list.add(this.buildFrame(stackTraceElement, hm5.f.d.a.b.e.b_2.a().c(importance)));
        }
        return Collections.unmodifiableList(list);
    }

    public final hm5.f.a buildSessionMeta() {
        return hm5.f.a.a().e(this.installationIdProvider.f()).h(this.appData.f).d(this.appData.g).f(this.installationIdProvider.a().c()).b(this.appData.h.d()).c(this.appData.h.e()).a();
    }

    public final hm5.f buildSession(final String sessionId, final long timestamp) {
        return hm5.f.a().m(timestamp).j(sessionId).h(sdkVersionString).b(this.buildSessionMeta()).l(this.buildOsInfo()).e(this.buildDeviceInfo()).i(3).a();
    }

    /**
     * Block count is cast to long before multiplying so the product cannot overflow int, e.g.
     * 1,000,000 blocks of 4096 bytes gives 4,096,000,000, beyond int range.
     */
    public final hm5.f.c buildDeviceInfo() {
        final StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        return hm5.f.c.a().b(getCpuArchitectureCode()).f(Build.MODEL).c(Runtime.getRuntime().availableProcessors()).h(e94.b(this.context)).d((long) statFs.getBlockCount() * statFs.getBlockSize()).i(e94.y()).j(e94.l()).e(Build.MANUFACTURER).g(Build.PRODUCT).a();
    }

    public final hm5.f.e buildOsInfo() {
        return hm5.f.e.a().d(3).e(Build.VERSION.RELEASE).b(Build.VERSION.CODENAME).c(e94.A()).a();
    }

    /**
     * Every event gets the same placeholder values: "0" for both strings and 0 for the number.
     */
    public final hm5.f.d.a.b.d_2 buildPlaceholderSignal() {
        return hm5.f.d.a.b.d_2.a().d("0").c("0").b(0L).a();
    }

    /**
     * Threads other than the crashing one are always recorded with importance 0.
     */
    public final hm5.f.d.a.b.e buildThread(final Thread thread, final StackTraceElement[] elements) {
        return this.buildThreadWithFrames(thread, elements, 0);
    }

    public final hm5.f.d.a.b.e buildThreadWithFrames(final Thread thread, final StackTraceElement[] elements, final int importance) {
        return hm5.f.d.a.b.e.a().d(thread.getName()).c(importance).b(this.buildFrames(elements, importance)).a();
    }

    /**
     * The crashing thread comes first, with the given importance and the untransformed throwable
     * stacktrace. When includeAllThreads is set, each other live thread from
     * Thread.getAllStackTraces is appended with its trace passed through the transformer. The
     * crashing thread is skipped by equals so it is not listed twice, and the others follow the
     * map's iteration order.
     */
    public final List<hm5.f.d.a.b.e> buildThreads(final cuo throwableInfo, final Thread thread, final int importance, final boolean includeAllThreads) {
        final List list = new ArrayList<>();
        list.add(this.buildThreadWithFrames(thread, throwableInfo.stacktrace, importance));
        if (includeAllThreads) {
            for (final Map.Entry<Thread, StackTraceElement[]> entry : Thread.getAllStackTraces().entrySet()) {
                final Thread otherThread = entry.getKey();
                if (!otherThread.equals(thread)) {
                    list.add(this.buildThread(otherThread, this.stackTraceTransformer.a(entry.getValue())));
                }
            }
        }
        return Collections.unmodifiableList(list);
    }

    static {
        abiCodes.put("armeabi", 5);
        abiCodes.put("armeabi-v7a", 6);
        abiCodes.put("arm64-v8a", 9);
        abiCodes.put("x86", 0);
        abiCodes.put("x86_64", 1);
        // Built once at class load and passed into every session by buildSession.
        sdkVersionString = String.format(Locale.US, "Crashlytics Android SDK/%s", new Object[] { "19.4.3" });
    }
}
