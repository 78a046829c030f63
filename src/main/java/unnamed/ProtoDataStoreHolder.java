/*
 * Holds two untyped fields, owner and state, whose contents depend on which constructor built the
 * instance. Each instance method casts them back to the types its matching constructor stored, so
 * it works only on instances from that constructor and otherwise throws ClassCastException. The
 * Context and byte[] constructor builds an android: URI for the app_doctor module's AppDoctor.pb
 * file and assembles a store config from it. It then gets or creates a proto data store from a
 * per-URI cache, held by a lazily created process-wide holder. Static helpers run prepared SQL on
 * a DbConnection and close each statement in a finally block.
 */
package unnamed;

import android.accounts.Account;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Process;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.util.Pair;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

public final class ProtoDataStoreHolder {

    /**
     * Its type depends on the constructor: an AtomicInteger, ViewHelper, TaskQueue, Executor,
     * CodedOutput, BoundsCallback, a Set or a factory, among others. Methods cast it without
     * checking.
     */
    public final Object state;
    /**
     * Companion to state. It holds the view, context, callback, buffer, flag or listener source
     * that the instance methods cast it back to.
     */
    public final Object owner;

    /**
     * Process-wide holder whose owner is the application context and whose state is a
     * ProtoDataStoreFactory. It is created on first use by sharedFactoryHolder.
     */
    private static ProtoDataStoreHolder sharedFactory;

    /**
     * Synchronized so that concurrent first calls create only one holder. The holder keeps the
     * application context rather than the caller's context, and the later calls' contexts are
     * ignored.
     */
    private static synchronized ProtoDataStoreHolder sharedFactoryHolder(Context context) {
        if (sharedFactory == null) {
            sharedFactory = new ProtoDataStoreHolder(context.getApplicationContext());
        }
        return sharedFactory;
    }

    public ProtoDataStoreHolder(TextView owner) {
        this.owner = owner;
        // The ViewHelper stored here is what getFilters, setEnabledState and loadAttributes reach
        // through to its CompatHelper.
        this.state = new ViewHelper(owner);
    }

    /**
     * The char array is never read; it only selects this overload.
     */
    public ProtoDataStoreHolder(char[] init) {
        this.owner = new EntryIndex();
        this.state = new EntryPool();
    }

    public ProtoDataStoreHolder(int init) {
        this.owner = new byte[init];
        var internalBuffer = (byte[])this.owner;
        int internalSize = internalBuffer.length;
        // The coded output writes into the very buffer kept in owner. build2 later wraps that
        // buffer once exactly init bytes have been written.
        this.state = new ArrayCodedOutput(internalBuffer, internalSize);
    }

    public ProtoDataStoreHolder(List init_1, List init_2) {
        // Copies two parallel lists into an int array and a float array. init_2 needs at least as
        // many elements as init_1, and its elements must be Float while init_1's must be Integer.
        // A null element fails on unboxing.
        int size = init_1.size();
        this.owner = new int[size];
        this.state = new float[size];

        for(int count = 0; count < size; ++count) {
            var textColor = (Integer)init_1.get(count);
            ((int[])this.owner)[count] = textColor;
            var position = (Float)init_2.get(count);
            ((float[])this.state)[count] = position;
        }

    }

    public ProtoDataStoreHolder(byte[] init) {
        // The counter starts at zero and the flag at false; tryBlock and unblock2 operate on these
        // two under the instance lock.
        this.state = new AtomicInteger(0);
        this.owner = new AtomicBoolean(false);
    }

    public ProtoDataStoreHolder(EditText editText, byte[] init_2) {
        this.owner = editText;
        // The byte array is ignored. State becomes a nested holder built by the EditText
        // constructor, so the watcher and editable factory get installed on the same view.
        this.state = new ProtoDataStoreHolder(editText);
    }

    public ProtoDataStoreHolder(EditText editTextRef) {
        this.owner = editTextRef;
        EditText editText = (EditText)editTextRef;
        this.state = new EditTextWatcher(editTextRef);
        // The watcher is kept in state and also registered on the view, so this holder and the
        // view refer to the same watcher instance.
        editTextRef.addTextChangedListener((TextWatcher)this.state);
        Editable.Factory factory = EditableFactories.getInstance();
        editText = (EditText)editTextRef;
        editTextRef.setEditableFactory(factory);
    }

    public ProtoDataStoreHolder(byte[] init_1, byte[] init_2) {
        this.owner = new SparseArray();
        // The byte arrays are ignored. The set is backed by an IdentityHashMap, so membership is
        // decided by reference identity rather than equals.
        this.state = Collections.newSetFromMap(new IdentityHashMap());
    }

    public ProtoDataStoreHolder(int init_1, int init_2) {
        this.owner = new int[]{init_1, init_2};
        // Pairs the two given ints with the fixed stops 0 and 1.
        this.state = new float[]{0.0F, 1.0F};
    }

    public ProtoDataStoreHolder(FontCallback db, Executor exec) {
        this.owner = db;
        // dispatchResult delivers results to this callback, always through this executor.
        this.state = exec;
    }

    // Opens (or reuses the cached) proto data store of the "app_doctor" module.
    public ProtoDataStoreHolder(Context context, byte[] init_2) {
        // The shared holder supplies the application context, as owner, and the
        // ProtoDataStoreFactory, as state, used below.
        ProtoDataStoreHolder factoryHolder = sharedFactoryHolder(context);
        CompatHelper sharedHelper = DefaultHelpers.helper;
        // A new executor service is created on every call. It becomes this instance's state even
        // when a cached store is reused.
        ExecutorService service = CompatHelper.newExecutorService();
        Object holderContext = factoryHolder.owner;
        Pattern modulePattern = ModuleNames.MODULE_PATTERN;
        Context appContext = (Context) holderContext;
        AndroidUriBuilder uriBuilder = new AndroidUriBuilder(appContext);
        // Both module-name checks run before the name is assigned, so an invalid or reserved name
        // stops construction early.
        Checks.checkArgument(ModuleNames.MODULE_PATTERN.matcher("app_doctor").matches(), "Module must match [a-z]+(_[a-z]+)*: %s", "app_doctor");
        Checks.checkArgument(!ModuleNames.RESERVED_MODULES.contains("app_doctor"), "Module name is reserved and cannot be used: %s", "app_doctor");
        uriBuilder.module = "app_doctor";
        uriBuilder.relativePath = "AppDoctor.pb";
        String location = uriBuilder.location;
        String module = uriBuilder.module;
        Account account = uriBuilder.account;
        Account sharedAccount = AccountUtils.SHARED_ACCOUNT;
        // The messages show that 58 is ':' and 47 is '/'. The path below uses '/' between segments
        // and ':' between account type and name, so these characters are refused inside the
        // account fields.
        int colonIndex = account.type.indexOf(58);
        boolean notMatched = false;
        Checks.checkArgument(colonIndex == -1, "Account type contains ':'.");
        Checks.checkArgument(account.type.indexOf(47) == -1, "Account type contains '/'.");
        Checks.checkArgument(account.name.indexOf(47) == -1, "Account name contains '/'.");
        // For the shared account the path takes the form
        // "/<location>/app_doctor/shared/AppDoctor.pb". Any other account puts "type:name" in
        // place of "shared".
        String path = "/" + location + "/" + module + "/" + (AccountUtils.isSharedAccount(account) ? "shared" : account.type + ":" + account.name) + "/" + uriBuilder.relativePath;
        String fragment = FragmentEncoder.encode(uriBuilder.fragment.build());
        // The URI uses scheme android, the builder's package name as authority, and an already
        // encoded fragment.
        Uri uri = new Uri.Builder().scheme("android").authority(uriBuilder.packageName).path(path).encodedFragment(fragment).build();
        ProtoDataStoreConfigBuilder configBuilder = new ProtoDataStoreConfigBuilder(null);
        // setFlags value 3 sets bit 1 for useGeneratedExtensionRegistry and bit 2 for
        // enableTracing, the bits the missing-properties report checks.
        configBuilder.variantConfig = VariantConfigs.SINGLE_PROCESS;
        configBuilder.useGeneratedExtensionRegistry = true;
        configBuilder.setFlags = 3;
        if (uri == null) {
            throw new NullPointerException("Null uri");
        }
        configBuilder.uri = uri;
        AppDoctorState schema = AppDoctorState.DEFAULT_INSTANCE;
        if (schema == null) {
            throw new NullPointerException("Null schema");
        }
        configBuilder.schema = schema;
        // When no migrations were set, they default to the empty sequence, so config.migrations is
        // never null below.
        if (configBuilder.migrations == null) {
            int sequenceFlags = ImmutableSequence.FLAGS;
            configBuilder.migrations = RegularSequence.EMPTY;
        }
        // A config is built only when both flag bits are set and the uri, schema and variant
        // config are non-null. Otherwise control falls through to the missing-properties exception
        // at the end.
        if (configBuilder.setFlags == 3) {
            Uri builtUri = configBuilder.uri;
            if (builtUri != null) {
                ProtoMessage builtSchema = configBuilder.schema;
                if (builtSchema != null) {
                    VariantConfig variantConfig = configBuilder.variantConfig;
                    if (variantConfig != null) {
                        StoreHandler handler = configBuilder.handler;
                        ImmutableSequence migrations = configBuilder.migrations;
                        boolean useRegistry = configBuilder.useGeneratedExtensionRegistry;
                        ProtoDataStoreConfig config = new ProtoDataStoreConfig(builtUri, builtSchema, handler, migrations, variantConfig, useRegistry);
                        Object factoryObject = factoryHolder.state;
                        Uri cacheKey = config.uri;
                        ProtoDataStoreFactory factory = (ProtoDataStoreFactory) factoryObject;
                        // The cache maps each URI to a pair of the store and the config that
                        // created it. A hit skips every creation step.
                        Pair pair = (Pair) ((ConcurrentMap) factory.cache).get(cacheKey);
                        if (pair == null) {
                            Uri configUri = config.uri;
                            Conditions.checkArgument(configUri.isHierarchical(), "Uri must be hierarchical: %s", configUri);
                            String lastSegment = Conditions.checkNotNull(configUri.getLastPathSegment());
                            // 46 is '.'. The extension is the text after the last dot, and a name
                            // with no dot yields an empty extension that fails the check. For
                            // example, "AppDoctor.pb" gives "pb".
                            int lastDot = lastSegment.lastIndexOf(46);
                            Conditions.checkArgument((lastDot == -1 ? "" : lastSegment.substring(lastDot + 1)).equals("pb"),
                                    "Uri extension must be .pb: %s", configUri);
                            Conditions.checkArgument(config.schema != null, "Proto schema cannot be null");
                            Conditions.checkArgument(config.handler != null, "Handler cannot be null");
                            // The single-process variant factory is looked up by the id
                            // "singleproc". An absent registration fails the check that follows.
                            VariantFactory variantFactory = (VariantFactory) ((Map) factory.variantFactories).get("singleproc");
                            Conditions.checkArgument(variantFactory != null, "No XDataStoreVariantFactory registered for ID %s", "singleproc");
                            String fileName = Conditions.checkNotNull(config.uri.getLastPathSegment());
                            int extensionDot = fileName.lastIndexOf(46);
                            // The backend gets the file name without its extension; "AppDoctor.pb"
                            // becomes "AppDoctor".
                            String baseName = extensionDot != -1 ? fileName.substring(0, extensionDot) : fileName;
                            PendingResult pending = AsyncSupport.start(TaskContext.forUri(config.uri), (TaskScope) factory.scope, StartMode.INSTANCE);
                            StoreBackend backend = variantFactory.create(config, baseName, (Executor) factory.executor, (FileStorage) factory.storage, 1);
                            Object tracerObject = factory.tracer;
                            variantFactory.checkSupported(1);
                            StoreTracer tracer = (StoreTracer) tracerObject;
                            // The store combines the backend, the factory's tracer and the pending
                            // task started for this URI.
                            ProtoDataStore store = new ProtoDataStore(backend, tracer, pending, null);
                            List storeMigrations = config.migrations;
                            // Migrations are attached as an initializer only when there are any,
                            // and they run on the factory's executor.
                            if (!storeMigrations.isEmpty()) {
                                Object executor = factory.executor;
                                store.addInitializer(new MigrationRunner(storeMigrations, (Executor) executor));
                            }
                            pair = Pair.create(store, config);
                            // When another thread cached a store for this URI first, that store
                            // wins and the one built here is discarded, so each URI maps to one
                            // store.
                            Pair existing = (Pair) ((ConcurrentMap) factory.cache).putIfAbsent(cacheKey, pair);
                            if (existing != null) {
                                pair = existing;
                            }
                        }
                        ProtoDataStore first = (ProtoDataStore) pair.first;
                        ProtoDataStoreConfig second = (ProtoDataStoreConfig) pair.second;
                        // A cached store is reused only if the config it was created with equals
                        // this one. On success, owner is the store and state is the new executor
                        // service.
                        if (config.equals(second)) {
                            this.owner = first;
                            this.state = service;
                            return;
                        }
                        // On a mismatch each field is checked in turn, so the exception names the
                        // first differing field among uri, schema, handler, migrations,
                        // variantConfig and useGeneratedExtensionRegistry. If none of them
                        // differs, the message reports "unknown".
                        String message = Conditions.format("ProtoDataStoreConfig<%s> doesn't match previous call [uri=%s] [%s]",
                                config.schema.getClass().getSimpleName(), config.uri);
                        Conditions.checkArgument(config.uri.equals(second.uri()), message, "uri");
                        Conditions.checkArgument(config.schema.equals(second.schema()), message, "schema");
                        Conditions.checkArgument(config.handler.equals(second.handler()), message, "handler");
                        Conditions.checkArgument(CollectionUtils.elementsEqual(config.migrations, second.migrations()), message, "migrations");
                        Conditions.checkArgument(config.variantConfig.equals(second.variantConfig()), message, "variantConfig");
                        Conditions.checkArgument(config.useGeneratedExtensionRegistry == second.useGeneratedExtensionRegistry() ? true : notMatched, message, "useGeneratedExtensionRegistry");
                        Conditions.checkArgument(true, message, "enableTracing");
                        String finalMessage = Conditions.format(message, "unknown");
                        throw new IllegalArgumentException(finalMessage);
                    }
                }
            }
        }
        // Lists every absent property. For example, a null uri alone gives "Missing required
        // properties: uri".
        StringBuilder builder = new StringBuilder();
        if (configBuilder.uri == null) {
            builder.append(" uri");
        }
        if (configBuilder.schema == null) {
            builder.append(" schema");
        }
        if (configBuilder.variantConfig == null) {
            builder.append(" variantConfig");
        }
        if ((configBuilder.setFlags & 1) == 0) {
            builder.append(" useGeneratedExtensionRegistry");
        }
        if ((configBuilder.setFlags & 2) == 0) {
            builder.append(" enableTracing");
        }
        String missing = "Missing required properties:".concat(builder.toString());
        throw new IllegalStateException(missing);
    }

    public ProtoDataStoreHolder() {
        this.owner = new IntOption(1);
        this.state = new OptionTable();
    }

    public ProtoDataStoreHolder(Context context) {
        // This is the constructor sharedFactoryHolder uses: owner is the context and state is the
        // factory that the proto store constructor reads.
        ProtoDataStoreFactory factory = VariantConfig.createFactory(context);
        this.owner = context;
        this.state = factory;
    }

    public ProtoDataStoreHolder(Context context, Map processes) {
        this.owner = context;
        // isMainProcess reads the map's keys as custom main process annotations, of which at most
        // one is accepted.
        this.state = processes.keySet();
    }

    public ProtoDataStoreHolder(PrimaryHandle state, SecondaryHandle owner) {
        this.state = state;
        this.owner = owner;
    }

    public ProtoDataStoreHolder(BoundsCallback helper) {
        this.state = helper;
        // The BoundFlags in owner is a scratch object that findFocusableView overwrites for every
        // child it tests.
        this.owner = new BoundFlags();
    }

    public ProtoDataStoreHolder(int count, int width, int height) {
        this.owner = new int[]{count, width, height};
        // Pairs the three given ints with the fixed stops 0, 0.5 and 1.
        this.state = new float[]{0.0F, 0.5F, 1.0F};
    }

    public ProtoDataStoreHolder(String appCompat, String dispatch, byte[] init_3) {
        // Only dispatch is null-checked, so appCompat may be null.
        dispatch.getClass();
        this.state = appCompat;
        this.owner = dispatch;
    }

    public ProtoDataStoreHolder(String first, String second) {
        first.getClass();
        this.owner = first;
        this.state = second;
    }

    public ProtoDataStoreHolder(ListenerSource source, TaskQueue queue) {
        // Both are null-checked up front. The addListener methods later cast owner to
        // ListenerSource and state to TaskQueue.
        source.getClass();
        queue.getClass();
        this.owner = source;
        this.state = queue;
    }

    /**
     * Binds the text to parameter 1 and collects column 0 of every row in order. No rows gives an
     * empty list. The statement is closed even when binding or stepping throws.
     */
    public static List queryStringList(String generatedAppCompatSetFocusable, String appCompat, DbConnection dispatch) {
        dispatch.getClass();
        DbStatement statement = dispatch.prepare(generatedAppCompatSetFocusable);

        Object result;
        try {
            statement.bindText(1, appCompat);
            ArrayList values = new ArrayList();

            while(statement.step()) {
                values.add(statement.getText(0));
            }

            result = values;
        } finally {
            statement.close();
        }

        return (List)result;
    }

    /**
     * Column indices are resolved by name once, before the loop, and each row becomes one
     * WorkSpecRecord. Integer flag columns count as true when non-zero.
     */
    public static List queryWorkSpecs(String generatedAppCompatSetFocusable, DbConnection dispatch) {
        dispatch.getClass();
        DbStatement statement = dispatch.prepare(generatedAppCompatSetFocusable);

        List result;
        try {
            int idColumn = SqlUtils.columnIndexOf(statement, "id");
            int stateColumn = SqlUtils.columnIndexOf(statement, "state");
            int workerClassColumn = SqlUtils.columnIndexOf(statement, "worker_class_name");
            int inputMergerColumn = SqlUtils.columnIndexOf(statement, "input_merger_class_name");
            int inputColumn = SqlUtils.columnIndexOf(statement, "input");
            int outputColumn = SqlUtils.columnIndexOf(statement, "output");
            int initialDelayColumn = SqlUtils.columnIndexOf(statement, "initial_delay");
            int intervalColumn = SqlUtils.columnIndexOf(statement, "interval_duration");
            int flexColumn = SqlUtils.columnIndexOf(statement, "flex_duration");
            int runAttemptColumn = SqlUtils.columnIndexOf(statement, "run_attempt_count");
            int backoffPolicyColumn = SqlUtils.columnIndexOf(statement, "backoff_policy");
            int backoffDelayColumn = SqlUtils.columnIndexOf(statement, "backoff_delay_duration");
            int lastEnqueueColumn = SqlUtils.columnIndexOf(statement, "last_enqueue_time");
            int minimumRetentionColumn = SqlUtils.columnIndexOf(statement, "minimum_retention_duration");
            int scheduleRequestedColumn = SqlUtils.columnIndexOf(statement, "schedule_requested_at");
            int foregroundColumn = SqlUtils.columnIndexOf(statement, "run_in_foreground");
            int outOfQuotaColumn = SqlUtils.columnIndexOf(statement, "out_of_quota_policy");
            int periodCountColumn = SqlUtils.columnIndexOf(statement, "period_count");
            int generationColumn = SqlUtils.columnIndexOf(statement, "generation");
            int overrideColumn = SqlUtils.columnIndexOf(statement, "next_schedule_time_override");
            int overrideGenerationColumn = SqlUtils.columnIndexOf(statement, "next_schedule_time_override_generation");
            int stopReasonColumn = SqlUtils.columnIndexOf(statement, "stop_reason");
            int traceTagColumn = SqlUtils.columnIndexOf(statement, "trace_tag");
            int interruptionsColumn = SqlUtils.columnIndexOf(statement, "backoff_on_system_interruptions");
            int networkTypeColumn = SqlUtils.columnIndexOf(statement, "required_network_type");
            int networkRequestColumn = SqlUtils.columnIndexOf(statement, "required_network_request");
            int chargingColumn = SqlUtils.columnIndexOf(statement, "requires_charging");
            int idleColumn = SqlUtils.columnIndexOf(statement, "requires_device_idle");
            int batteryColumn = SqlUtils.columnIndexOf(statement, "requires_battery_not_low");
            int storageColumn = SqlUtils.columnIndexOf(statement, "requires_storage_not_low");
            int updateDelayColumn = SqlUtils.columnIndexOf(statement, "trigger_content_update_delay");
            int maxDelayColumn = SqlUtils.columnIndexOf(statement, "trigger_max_content_delay");
            int triggersColumn = SqlUtils.columnIndexOf(statement, "content_uri_triggers");
            result = new ArrayList<>();

            while(statement.step()) {
                String id = statement.getText(idColumn);
                // The stored integer is mapped to a WorkState by the converter; backoff policy,
                // out-of-quota policy and network type are mapped the same way.
                WorkState workState = WorkTypeConverters.intToState((int)statement.getLong(stateColumn));
                String workerClassName = statement.getText(workerClassColumn);
                String inputMergerClassName = statement.getText(inputMergerColumn);
                byte[] inputBytes = statement.getBlob(inputColumn);
                WorkData empty = WorkData.EMPTY;
                WorkData input = Conditions.dataFromBytes(inputBytes);
                WorkData output = Conditions.dataFromBytes(statement.getBlob(outputColumn));
                long initialDelay = statement.getLong(initialDelayColumn);
                long interval = statement.getLong(intervalColumn);
                long flex = statement.getLong(flexColumn);
                int runAttemptCount = (int)statement.getLong(runAttemptColumn);
                int backoffPolicy = WorkTypeConverters.intToBackoffPolicy((int)statement.getLong(backoffPolicyColumn));
                long backoffDelay = statement.getLong(backoffDelayColumn);
                long lastEnqueueTime = statement.getLong(lastEnqueueColumn);
                long minimumRetention = statement.getLong(minimumRetentionColumn);
                long scheduleRequestedAt = statement.getLong(scheduleRequestedColumn);
                boolean runInForeground = (int)statement.getLong(foregroundColumn) != 0;
                int outOfQuotaPolicy = WorkTypeConverters.intToOutOfQuotaPolicy((int)statement.getLong(outOfQuotaColumn));
                int periodCount = (int)statement.getLong(periodCountColumn);
                int generation = (int)statement.getLong(generationColumn);
                long scheduleOverride = statement.getLong(overrideColumn);
                int overrideGeneration = (int)statement.getLong(overrideGenerationColumn);
                int stopReason = (int)statement.getLong(stopReasonColumn);
                // trace_tag and backoff_on_system_interruptions are the only columns checked for
                // SQL NULL. Their null stays null instead of becoming an empty value or zero.
                boolean traceTagNull = statement.isNull(traceTagColumn);
                Boolean backoffOnInterruptions = null;
                String traceTag = traceTagNull ? null : statement.getText(traceTagColumn);
                Number interruptionsValue;
                if(statement.isNull(interruptionsColumn)) {
                    interruptionsValue = null;
                } else {
                    interruptionsValue = (int)statement.getLong(interruptionsColumn);
                }

                if(interruptionsValue != null) {
                    // The flag is null for SQL NULL, false for 0 and true for any other value; for
                    // example, 2 gives true.
                    backoffOnInterruptions = interruptionsValue.intValue() != 0;
                }

                int networkType = WorkTypeConverters.intToNetworkType((int)statement.getLong(networkTypeColumn));
                NetworkRequestData networkRequest = WorkTypeConverters.bytesToNetworkRequest(statement.getBlob(networkRequestColumn));
                boolean requiresCharging = (int)statement.getLong(chargingColumn) != 0;
                boolean requiresDeviceIdle = (int)statement.getLong(idleColumn) != 0;
                boolean requiresBatteryNotLow = (int)statement.getLong(batteryColumn) != 0;
                boolean requiresStorageNotLow = (int)statement.getLong(storageColumn) != 0;
                long contentUpdateDelay = statement.getLong(updateDelayColumn);
                long maxContentDelay = statement.getLong(maxDelayColumn);
                Set triggers = WorkTypeConverters.bytesToContentUriTriggers(statement.getBlob(triggersColumn));
                // The nine constraint columns are grouped into one WorkConstraints object before
                // the record is built.
                WorkConstraints constraints = new WorkConstraints(networkRequest, networkType, requiresCharging, requiresDeviceIdle,
                        requiresBatteryNotLow, requiresStorageNotLow, contentUpdateDelay, maxContentDelay, triggers);
                result.add(new WorkSpecRecord(
                    id,
                    workState,
                    workerClassName,
                    inputMergerClassName,
                    input,
                    output,
                    initialDelay,
                    interval,
                    flex,
                    constraints,
                    runAttemptCount,
                    backoffPolicy,
                    backoffDelay,
                    lastEnqueueTime,
                    minimumRetention,
                    scheduleRequestedAt,
                    runInForeground,
                    outOfQuotaPolicy,
                    periodCount,
                    generation,
                    scheduleOverride,
                    overrideGeneration,
                    stopReason,
                    traceTag,
                    backoffOnInterruptions
                ));
            }
        } finally {
            // The statement is closed even if a column conversion throws partway through the rows.
            statement.close();
        }

        return result;
    }

    /**
     * Executes a single step of the statement with the text bound to parameter 1, and returns the
     * shared VoidResult.
     */
    public static final VoidResult runUpdate(String generatedAppCompatSetFocusable, String appCompat, DbConnection dispatch) {
        dispatch.getClass();
        DbStatement statement = dispatch.prepare(generatedAppCompatSetFocusable);

        try {
            statement.bindText(1, appCompat);
            statement.step();
        } finally {
            statement.close();
        }

        return VoidResult.INSTANCE;
    }

    public static final int executeAndCountChanges(String sql, String bindingField, DbConnection dispatch) {
        dispatch.getClass();
        DbStatement statement = dispatch.prepare(sql);

        Object changes;
        try {
            statement.bindText(1, bindingField);
            statement.step();
            // The change count is read from the connection right after the step, before the
            // finally block closes the statement.
            changes = SqlUtils.changedRowCount(dispatch);
        } finally {
            statement.close();
        }

        return (Integer)changes;
    }

    public static boolean existsRow(String generatedAppCompatSetFocusable, String appCompat, DbConnection dispatch) {
        dispatch.getClass();
        DbStatement statement = dispatch.prepare(generatedAppCompatSetFocusable);

        Object exists;
        try {
            statement.bindText(1, appCompat);
            // True only when a row exists and its first column is non-zero; no rows gives false.
            if(statement.step() && (int)statement.getLong(0) != 0) {
                exists = Boolean.valueOf(true);
            } else {
                exists = Boolean.valueOf(false);
            }
        } finally {
            statement.close();
        }

        return (Boolean)exists;
    }

    public final void addListenerAction(ViewHelper listener, TaskContext action) {
        // Requires the ListenerSource and TaskQueue constructor. The task wraps this holder, the
        // listener, the action and the fixed code 3, and is then queued.
        ListenerTask task = new ListenerTask(this, listener, action, 3);
        TaskQueue queue = (TaskQueue)this.state;
        queue.enqueue(task);
    }

    public final void addListener(ViewHelper listener) {
        // Same as addListenerAction with a null action.
        addListenerAction(listener, null);
    }

    public final void addListenerDefaultPriority(ViewHelper listener) {
        listener.getClass();
        // Rejects a null listener, then queues it with the fixed priority -512.
        addListenerWithPriority(listener, -512);
    }

    public final void addListenerWithPriority(ViewHelper listener, int action) {
        // Builds the task from the ListenerSource in owner with the flag false and the given
        // priority, and queues it on the TaskQueue in state.
        PriorityListenerTask task = new PriorityListenerTask((ListenerSource)this.owner, listener, false, action);
        TaskQueue queue = (TaskQueue)this.state;
        queue.enqueue(task);
    }

    public final void registerPriorityListener(ViewHelper listener, int priority) {
        Checks.addPriorityListener(this, listener, priority);
    }

    public static final boolean isNotNumberKeyListener(KeyListener listener) {
        // Also true for null, because instanceof is false for null.
        return !(listener instanceof NumberKeyListener);
    }

    public final KeyListener wrapKeyListener(KeyListener listener) {
        // A NumberKeyListener or an existing wrapper comes back unchanged. Null passes the first
        // test, since it is not a NumberKeyListener or a wrapper, and comes back as null. Any
        // other listener gets wrapped.
        boolean notNumber = isNotNumberKeyListener(listener);
        if(!notNumber || listener instanceof KeyListenerWrapper) {
            return listener;
        } else if(listener == null) {
            return null;
        } else {
            return (KeyListener)(listener instanceof NumberKeyListener ? listener : new KeyListenerWrapper(listener));
        }
    }

    public final InputFilter[] getFilters(InputFilter[] filters) {
        // Requires the TextView constructor. Filtering is delegated to the CompatHelper inside the
        // ViewHelper in state.
        InputFilter[] result = ((CompatHelper)((ViewHelper)this.state).helper).getFilters(filters);
        return result;
    }

    public final void setEnabledState(boolean enabled) {
        ((CompatHelper)((ViewHelper)this.state).helper).setEnabledState(enabled);
    }

    public final void loadAttributes(AttributeSet attrs, int defStyleAttr) {
        Context context = ((TextView)this.owner).getContext();
        // Reads the attribute at index 14 of the TextView styleable array, defaulting to enabled
        // when it is absent. The array is recycled before the value is applied.
        TypedArray array = context.obtainStyledAttributes(attrs, StyleableAttrs.TEXT_VIEW, defStyleAttr, 0);

        boolean enabled;
        try {
            if(array.hasValue(14)) {
                enabled = array.getBoolean(14, true);
            } else {
                enabled = true;
            }
        } finally {
            array.recycle();
        }

        ((CompatHelper)((ViewHelper)this.state).helper).setEnabled(enabled);
    }

    public final ByteSequence build2() {
        // Requires the int constructor. The output must have filled the buffer exactly: space left
        // above zero means too little was written and below zero means too much.
        CodedOutput output = (CodedOutput)this.state;
        if(output.spaceLeft() > 0) {
            throw new IllegalStateException("Did not write as much data as expected.");
        }
        if(output.spaceLeft() < 0) {
            throw new IllegalStateException("Wrote more data than expected.");
        }
        Object buffer = this.owner;
        // Wraps the same buffer held in owner, which the coded output wrote into.
        return new ArrayByteString((byte[])buffer);
    }

    public final boolean isMainProcess() {
        // Whether the uid is an application uid is computed once and cached in ProcessInfo for
        // later calls.
        if(ProcessInfo.isApplicationUid == null) {
            ProcessInfo.isApplicationUid = Process.isApplicationUid(Process.myUid());
        }

        if(!ProcessInfo.isApplicationUid) {
            return false;
        }

        Object context = this.owner;
        String str = ProcessInfo.currentProcessName();
        // An unknown process name counts as the main process.
        if(str == null) {
            return true;
        }

        Object processes = this.state;
        int size = ((Set)processes).size();
        String expected;
        // With no annotation the expected name is the package name. With one, its value must start
        // with ':' and is appended to it, so package "pkg" and value ":worker" expect
        // "pkg:worker". More than one annotation throws.
        if(size != 0) {
            if(size != 1) {
                throw new IllegalArgumentException("More than 1 custom main process specified");
            }

            String suffix = ((CustomMainProcess)CollectionUtils.getOnlyElement((Iterable)processes)).value();
            Conditions.checkArgument(suffix.startsWith(":"), "The provided @CustomMainProcess is not an app-private one, i.e. the one staring with colon(\':\'). @CustomMainProcess value: %s", suffix);
            expected = String.valueOf(((Context)context).getPackageName()).concat(String.valueOf(suffix));
        } else {
            expected = ((Context)context).getPackageName();
        }

        return str.equals(expected);
    }

    public final AppDoctorLogger buildLogger() {
        Conditions.checkState(true, "AppDoctorLogger must be set");
        // The logger is built from this whole holder.
        return new AppDoctorLogger(this);
    }

    public final void dispatchResult(TypefaceResult res) {
        int result = res.result;
        // A result of 0 delivers the typeface through a callback task with code 4. Any other
        // result passes that code to a failure task. In both cases the callback runs on the
        // executor, not inline.
        if(result == 0) {
            Object typeface = res.typeface;
            FontCallback callback = (FontCallback)this.owner;
            ((Executor)this.state).execute(new CallbackTask(callback, (Typeface)typeface, 4));
            return;
        }

        FontCallback callback = (FontCallback)this.owner;
        ((Executor)this.state).execute(new FailureTask(callback, result, 0));
    }

    /**
     * Walks children from fromIndex toward toIndex, excluding toIndex, and tests each child's
     * edges against the parent's edges. A child matching the caller's flags is returned at once.
     * Otherwise the last child that matches the fixed flag value 320 is returned, or null if none
     * matches or the range is empty.
     */
    public final View findFocusableView(int fromIndex, int toIndex, int direction, int flags) {
        BoundsCallback callback = (BoundsCallback)this.state;
        int parentStart = callback.getParentStart();
        int parentEnd = callback.getParentEnd();
        View acceptable = null;

        int step;
        for(int index = fromIndex; index != toIndex; index += step) {
            View child = callback.getChildAt(index);
            int childStart = callback.getChildStart(child);
            int childEnd = callback.getChildEnd(child);
            BoundFlags bounds = (BoundFlags)this.owner;
            bounds.rvStart = parentStart;
            bounds.rvEnd = parentEnd;
            bounds.childStart = childStart;
            bounds.childEnd = childEnd;
            // The same BoundFlags object is reused for every child, so its flags are cleared
            // before each test.
            bounds.resetFlags();
            ((BoundFlags)this.owner).addFlags(direction);
            if(((BoundFlags)this.owner).boundsMatch()) {
                return child;
            }

            // Fall back to the fixed acceptable flag set.
            ((BoundFlags)this.owner).resetFlags();
            ((BoundFlags)this.owner).addFlags(320);
            boolean matches = ((BoundFlags)this.owner).boundsMatch();
            // The step is set at the end of the loop body: 1 when toIndex is above fromIndex,
            // otherwise -1. For example, from 5 to 0 visits indices 5, 4, 3, 2 and 1.
            step = 1;
            if(true == matches) {
                // Each later match overwrites this, so the fallback is the last match in visiting
                // order.
                acceptable = child;
            }

            if(toIndex <= fromIndex) {
                step = -1;
            }
        }

        return acceptable;
    }

    public final void unblock2() {
        // Pairs with tryBlock. It holds the same instance lock, so a decrement never interleaves
        // with tryBlock's check and increment.
        synchronized(this) {
            AtomicInteger counter = (AtomicInteger)this.state;
            counter.decrementAndGet();
            if(counter.get() < 0) {
                throw new IllegalStateException("Unbalanced call to unblock() detected.");
            }
        }
    }

    public final boolean tryBlock() {
        synchronized(this) {
            // The counter is incremented, and true returned, only while the flag is false. When
            // the flag is set the call returns false and changes nothing.
            if(!((AtomicBoolean)this.owner).get()) {
                ((AtomicInteger)this.state).incrementAndGet();
                return true;
            }
        }

        return false;
    }
}
