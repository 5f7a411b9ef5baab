package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;

/**
 * The four fields are typed Object and hold different kinds of value depending on the constructor.
 * Each method casts them, so only call methods that match the constructor that built the instance.
 */
public final class ScriptEnvironment {
    public final Object interpreter;
    public final Object variables;
    public final Object lockedNames;
    public final Object parent;

    public ScriptEnvironment(byte[] bytes, byte[] bytes1) {
        this.parent = new uk(10);
        this.variables = new rf();
        this.interpreter = new ArrayList<>();
        this.lockedNames = new HashSet<>();
    }

    public ScriptEnvironment(ScriptEnvironment parent, ScriptInterpreter interpreter, byte[] bytes, byte[] bytes1) {
        this.variables = new HashMap();
        this.lockedNames = new HashMap();
        this.parent = parent;
        this.interpreter = interpreter;
    }

    /**
     * Builds a root scope that holds the interpreter, plus a child scope kept in parent. It
     * registers require, internal.platform and a counter that starts at 0.0.
     */
    public ScriptEnvironment() {
        Object scriptInterpreter = new ScriptInterpreter();
        this.lockedNames = scriptInterpreter;
        this.interpreter = new ScriptEnvironment(null, (ScriptInterpreter) scriptInterpreter, null, null);
        this.parent = ((ScriptEnvironment) interpreter).createChildScope();
        this.variables = new ModuleRegistry();
        RequireFunction require = new RequireFunction((ModuleRegistry) variables, null);
        ((ScriptEnvironment) interpreter).setVariable("require", require);

        LogCallable logCallable = LogCallable.INSTANCE;
        ((ModuleRegistry) variables).register("internal.platform", logCallable);
        double d = 0.0;
        CounterFunction counter = new CounterFunction(d);
        ((ScriptEnvironment) interpreter).setVariable("runtime.counter", counter);
    }

    public ScriptEnvironment(avu requestQueue, BlockingQueue blockingQueue,
                             ModuleRegistry execution, byte[] bytes, byte[] bytes1) {
        this.lockedNames = new HashMap();
        this.variables = execution;
        this.parent = requestQueue;
        this.interpreter = blockingQueue;
    }


    public ScriptEnvironment(Context context, BootstrapEventLogger eventLogger, byte[] bytes, byte[] bytes2) {
        this.variables = new cfv(context, "WIFISETUP_APP_LOG", null);
        this.parent = eventLogger;
        this.lockedNames = new Random();
        // One random session id per instance, stamped on every proto logged by logProto.
        this.interpreter = Integer.valueOf(((Random) lockedNames).nextInt());
    }

    public ScriptEnvironment(Context context, dy taskExecutor, byte[] bytes) {
        // Throws NullPointerException at once for a null context.
        context.getClass();
        amb chargingTracker = new amb(Objects.requireNonNull(context.getApplicationContext()), taskExecutor, null);
        amd batteryTracker = new amd(Objects.requireNonNull(context.getApplicationContext()), taskExecutor, null);
        Context applicationContext = context.getApplicationContext();
        applicationContext.getClass();
        ami networkTracker = amm.b(applicationContext, taskExecutor);
        amo storageTracker = new amo(Objects.requireNonNull(context.getApplicationContext()), taskExecutor, null);
        this.lockedNames = chargingTracker;
        this.variables = batteryTracker;
        this.parent = networkTracker;
        this.interpreter = storageTracker;
    }


    /**
     * Needs the default constructor's layout: interpreter is the root scope and lockedNames is the
     * interpreter. Returns the last result, or UNDEFINED when there are no statements.
     */
    public final ScriptValue executeStatements(ScriptEnvironment environment, Statement... statements) {
        ScriptValue result = ScriptValue.UNDEFINED;
        for (Statement statement : statements) {
            result = Statements.evaluate(statement);
            Statements.afterStatement((ScriptEnvironment) interpreter);
            if (result instanceof ScriptFunction || result instanceof ScriptCallable) {
                result = ((ScriptInterpreter) lockedNames).evaluate(environment, result);
            }
        }
        return result;
    }

    public final ScriptValue executeValue(ScriptValue v) {
        return ((ScriptInterpreter) interpreter).evaluate(this, v);
    }

    // Evaluates the block's values in order, stopping early at a return value.
    public final ScriptValue executeBlock(ScriptBlock block) {
        // An empty block yields UNDEFINED. A ScriptReturn is returned as is, not unwrapped.
        ScriptValue result = ScriptValue.UNDEFINED;
        Iterator it = block.indices();
        while (it.hasNext()) {
            int index = (Integer) it.next();
            ScriptValue value = block.get(index);
            result = ((ScriptInterpreter) this.interpreter).evaluate(this, value);
            if (result instanceof ScriptReturn) {
                break;
            }
        }
        return result;
    }
    /**
     * Looks in this scope, then in each ancestor. Throws IllegalArgumentException ("x is not
     * defined") past the root.
     */
    public final ScriptValue resolveVariable(String name) {
        if (((Map) this.variables).containsKey(name)) {
            return (ScriptValue) ((Map) this.variables).get(name);
        } else if (this.parent == null) {
            throw new IllegalArgumentException(String.format("%s is not defined", name));
        } else {
            return ((ScriptEnvironment) this.parent).resolveVariable(name);
        }
    }
    /**
     * Locked names are ignored without error. A null value removes the name from this scope only.
     */
    public final void defineVariable(String name, ScriptValue value) {
        if (((Map) this.lockedNames).containsKey(name)) {
            return;
        }
        if (value == null) {
            ((Map) this.variables).remove(name);
        } else {
            ((Map) this.variables).put(name, value);
        }
    }
    /**
     * The define must come before the lock, otherwise the locked check would drop this value.
     */
    public final void defineProtectedVariable(String name, ScriptValue value) {
        defineVariable(name, value);
        ((Map) this.lockedNames).put(name, true);
    }
    /**
     * Assigns in the nearest enclosing scope that already has the name, or else in this scope. The
     * locked check applies only to this scope.
     */
    public final void setVariable(String name, ScriptValue value) {
        if (!((Map) this.variables).containsKey(name) && this.parent != null && ((ScriptEnvironment) this.parent)
                .hasVariable(name)) {
            ((ScriptEnvironment) this.parent).setVariable(name, value);
        } else if (((Map) this.lockedNames).containsKey(name)) {
            return;
        } else if (value == null) {
            ((Map) this.variables).remove(name);
        } else {
            ((Map) this.variables).put(name, value);
        }
    }
    public final boolean hasVariable(String name) {
        if (((Map) this.variables).containsKey(name)) {
            return true;
        }
        return (this.parent != null) && ((ScriptEnvironment) this.parent).hasVariable(name);
    }

    public final void registerCallable(String name, Callable callable) {
        ((ModuleRegistry) variables).register(name, callable);
    }
    /**
     * Merges requests by cache key. The first request for a key is recorded and returns false.
     * Later ones queue behind it and return true.
     */
    public final synchronized boolean deferRequest(awd request) {
        final String cacheKey = request.d();
        if (!((Map) lockedNames).containsKey(cacheKey)) {

            ((Map) lockedNames).put(cacheKey, null);
            request.r(this);
            final String tag = awp.a;
            return false;
        }
        List list = (List) ((Map) lockedNames).get(cacheKey);
        if (list == null) {
            list = new ArrayList();
        }
        final int requestId = awo.a;
        list.add(request);
        ((Map) lockedNames).put(cacheKey, list);
        final String tag = awp.a;
        return true;
    }
    public final ArrayList getDependencies(final Object o) {
        return (ArrayList) ((rf) variables).get(o);
    }
    /**
     * Adds a node with no edges and keeps any existing edges.
     */
    public final void addNode(final Object o) {
        if (!((rf) variables).containsKey(o)) {
            ((rf) variables).put(o, null);
        }
    }
    // Depth-first visit that appends a node after all of its dependencies.
    public final void visitNode(final Object o, final ArrayList list, final HashSet set) {
        // list is the output order and set holds the nodes on the current path. If A depends on B
        // and B on C, the list becomes [C, B, A].
        if (list.contains(o)) {
            return;
        }
        if (!set.contains(o)) {
            set.add(o);
            final ArrayList edges = (ArrayList) ((rf) variables).get(o);
            if (edges != null) {
                final int size = edges.size();
                for (int i = 0; i < size; i++) {
                    visitNode(edges.get(i), list, set);
                }
            }
            set.remove(o);
            list.add(o);
            return;
        }
        // A node reached again while still on the current path means a cycle.
        throw new RuntimeException("This graph contains cyclic dependencies");
    }
    public final ScriptEnvironment createChildScope() {
        return new ScriptEnvironment(this, (ScriptInterpreter) interpreter, null, null);
    }

    /**
     * parent must be a ScriptEnvironment, so a root scope cannot create siblings.
     */
    public final ScriptEnvironment createSiblingScope() {
        return ((ScriptEnvironment) parent).createChildScope();
    }

    public ScriptEnvironment(ValueStore valueStore, ValueStore valueStore2, ValueCache experimentDataContext, ValueCache eventContext) {
        this.variables = valueStore;
        this.lockedNames = valueStore2;
        this.parent = experimentDataContext;
        this.interpreter = eventContext;
    }

    public ScriptEnvironment(String metadata, byte[] bytes) {
        this(metadata, bytes, null);
    }

    public ScriptEnvironment(byte[] bytes) {
        this.interpreter = new qy();
        this.variables = new SparseArray();
        this.lockedNames = new rd();
        this.parent = new qy();
    }

    public ScriptEnvironment(String metadata, byte[] bytes, byte[] bytes2) {
        final Bundle empty = Bundle.EMPTY;
        empty.getClass();
        final MimeType plain_type = MimeType.PLAIN;
        // Throws NullPointerException when metadata is null.
        metadata.getClass();
        empty.getClass();
        plain_type.getClass();
        this.interpreter = metadata;
        this.lockedNames = bytes;
        this.variables = empty;
        this.parent = plain_type;
    }
    public final void logStoredEvent(final int n) {
        logTimedEvent(((BootstrapEventLogger) parent).createEvent(n));
    }
    public final void logTimedEvent(final SetupEvent setupEvent) {
        // Duration is computed only once. For a timestamp of 1000 and a clock reading of 1500 it
        // is 500.
        if (setupEvent.duration == null) {
            setupEvent.duration = setupEvent.clock.elapsedRealtime() - setupEvent.timestamp;
        }
        logProto(setupEvent.toProto());
    }

    public final void logProto(final LogProto logProto) {
        final fea builder = logProto.toBuilder();
        // Called before each direct write to builder.instance, so the builder mutates its own
        // copy.
        builder.copyOnWrite();
        final LogProto logProto2 = (LogProto) builder.instance;
        logProto2.eventSource = 1;
        // Bit 8192 marks eventSource as set, and bit 2 below marks sessionId.
        logProto2.bitField0_ |= 8192;
        // Works only when interpreter holds the Integer from the Context constructor.
        final int intValue = (Integer) interpreter;
        builder.copyOnWrite();
        final LogProto logProto3 = (LogProto) builder.instance;
        logProto3.bitField0_ |= 2;
        logProto3.sessionId = intValue;
        final LogProto logProto4 = (LogProto) builder.build();
        cft request = ((cfv) variables).b(logProto4);
        request.b(logProto4.eventCode);
        request.a();
    }

    /**
     * Releases the next request waiting on the same cache key.
     */
    public final synchronized void releaseNextRequest(awd request)
    {
        String name = request.d();
        // Removing the entry when no one waits lets the next deferRequest for this key proceed.
        List list = (List) ((Map) lockedNames).remove(name);
        if(list != null && !list.isEmpty()) {
            String tag = awp.a;
            // Waiters are released in the order they were queued.
            awd request1 = (awd) list.remove(0);
            ((Map) lockedNames).put(name, list);
            request1.r(this);
            try {
                ((BlockingQueue) interpreter).put(request1);
            }
            catch(InterruptedException interruptedexception)
            {
                awp.b("Couldn't add request to queue. %s", new Object[] {
                        interruptedexception.toString()
                });
                // Restores the interrupt flag so callers still see the interruption.
                Thread.currentThread().interrupt();
                ((avu) parent).a();
            }
        }
    }
}
