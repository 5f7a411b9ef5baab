/*
 * Keeps one level of a chain of variable scopes, each holding its own name-to-value map and a set
 * of locked names and pointing to its parent. Reads walk up the chain until a scope has the name;
 * define writes only to the current scope, while set updates the nearest ancestor that already
 * holds the name. A locked name silently ignores further writes, and writing null removes the
 * entry. Child scopes share their parent's interpreter and start with empty maps.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * A scope of the small script engine that was merged into ScriptEnvironment: its variables, the
 * names locked in it, its parent scope and the interpreter. Nothing in the app runs scripts.
 */
public final class ScriptScope {
    public final Object interpreter;
    public final Object variables;
    public final Object lockedNames;
    public final Object parent;

    public ScriptScope(ScriptScope parent, ScriptInterpreter interpreter, byte[] bytes, byte[] bytes1) {
        this.variables = new HashMap();
        this.lockedNames = new HashMap();
        this.parent = parent;
        this.interpreter = interpreter;
    }

    public ScriptScope() {
        Object scriptInterpreter = new ScriptInterpreter();
        this.lockedNames = scriptInterpreter;
        this.interpreter = new ScriptScope(null, (ScriptInterpreter) scriptInterpreter, null, null);
        this.parent = ((ScriptScope) interpreter).createChildScope();
        this.variables = new ModuleRegistry();
        RequireFunction require = new RequireFunction((ModuleRegistry) variables, null);
        ((ScriptScope) interpreter).setVariable("require", require);

        LogCallable logCallable = LogCallable.INSTANCE;
        ((ModuleRegistry) variables).register("internal.platform", logCallable);
        double d = 0.0;
        CounterFunction counter = new CounterFunction(d);
        ((ScriptScope) interpreter).setVariable("runtime.counter", counter);
    }

    /**
     * Returns the last statement's result; a function or callable result is first evaluated
     * against the given environment, so callers get a value rather than the callable.
     */
    public final ScriptValue executeStatements(ScriptScope environment, Statement... statements) {
        ScriptValue result = ScriptValue.UNDEFINED;
        for (Statement statement : statements) {
            result = Statements.evaluate(statement);
            Statements.afterStatement((ScriptScope) interpreter);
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
     * Walks the parent chain. For example, if a child lacks "x" and its parent maps "x" to 1, the
     * parent's 1 is returned; if no scope holds it, an IllegalArgumentException reading "x is not
     * defined" is thrown.
     */
    public final ScriptValue resolveVariable(String name) {
        if (((Map) this.variables).containsKey(name)) {
            return (ScriptValue) ((Map) this.variables).get(name);
        } else if (this.parent == null) {
            throw new IllegalArgumentException(String.format("%s is not defined", name));
        } else {
            return ((ScriptScope) this.parent).resolveVariable(name);
        }
    }

    /**
     * Writes only to this scope, so a name the parent already holds is shadowed here rather than
     * changed there. Writes to a locked name are ignored without error.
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
     * The value must be stored before the name is locked: in the other order defineVariable would
     * see the lock and return without storing. If the name is already locked, only the lock
     * remains and the value is dropped.
     */
    public final void defineProtectedVariable(String name, ScriptValue value) {
        defineVariable(name, value);
        ((Map) this.lockedNames).put(name, true);
    }

    /**
     * If this scope lacks the name but an ancestor has it, the write goes to that ancestor, so
     * assigning from a child changes the outer variable. Otherwise the lock and null rules of
     * defineVariable apply here.
     */
    public final void setVariable(String name, ScriptValue value) {
        if (!((Map) this.variables).containsKey(name) && this.parent != null && ((ScriptScope) this.parent)
                .hasVariable(name)) {
            ((ScriptScope) this.parent).setVariable(name, value);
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
        return (this.parent != null) && ((ScriptScope) this.parent).hasVariable(name);
    }

    public final void registerCallable(String name, Callable callable) {
        ((ModuleRegistry) variables).register(name, callable);
    }

    /**
     * The child shares this scope's interpreter and starts with empty variables and locks, so its
     * reads fall through to this scope.
     */
    public final ScriptScope createChildScope() {
        return new ScriptScope(this, (ScriptInterpreter) interpreter, null, null);
    }

    /**
     * parent must be a ScriptScope, so a root scope cannot create siblings.
     */
    public final ScriptScope createSiblingScope() {
        return ((ScriptScope) parent).createChildScope();
    }
}
