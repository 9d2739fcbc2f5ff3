// Stand-in for androidx.lifecycle:lifecycle-runtime's LifecycleRegistry (an AAR only): keeps the
// owner's state and moves every observer through the events in order. Lifecycling (served
// lifecycle-common jar) adapts DefaultLifecycleObserver and @OnLifecycleEvent observers.
package androidx.lifecycle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class LifecycleRegistry extends Lifecycle {
    private final WeakReference<LifecycleOwner> owner;
    private final LinkedHashMap<LifecycleObserver, ObserverWithState> observers = new LinkedHashMap<>();
    private State state = State.INITIALIZED;

    public LifecycleRegistry(LifecycleOwner provider) {
        owner = new WeakReference<>(provider);
    }

    @Override
    public State getCurrentState() {
        return state;
    }

    /**
     * Calls from any thread are taken, while the real registry throws IllegalStateException off
     * the main thread.
     */
    public void setCurrentState(State next) {
        if (state == next) return;
        // Going from INITIALIZED straight to DESTROYED sends observers ON_DESTROY here, where the
        // real registry throws IllegalStateException.
        state = next;
        // Observers stay registered after DESTROYED, while the real registry drops them all.
        sync();
    }

    public void handleLifecycleEvent(Event event) {
        setCurrentState(event.getTargetState());
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        if (observers.containsKey(observer)) return;
        ObserverWithState holder = new ObserverWithState(observer,
                state == State.DESTROYED ? State.DESTROYED : State.INITIALIZED);
        observers.put(observer, holder);
        while (holder.state.compareTo(state) < 0 && observers.get(observer) == holder) {
            holder.dispatch(owner.get(), up(holder.state));
        }
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }

    private void sync() {
        List<ObserverWithState> list = new ArrayList<>(observers.values());
        // Going down, the newest observers hear the events first, as in the real registry.
        boolean down = !list.isEmpty() && list.get(0).state.compareTo(state) > 0;
        if (down) java.util.Collections.reverse(list);
        for (ObserverWithState holder : list) {
            while (observers.get(holder.observer) == holder && holder.state != state) {
                Event event = holder.state.compareTo(state) < 0 ? up(holder.state) : downFrom(holder.state);
                holder.dispatch(owner.get(), event);
            }
        }
    }

    private static Event up(State s) {
        switch (s) {
            case INITIALIZED:
            case DESTROYED:
                return Event.ON_CREATE;
            case CREATED:
                return Event.ON_START;
            default:
                return Event.ON_RESUME;
        }
    }

    private static Event downFrom(State s) {
        switch (s) {
            case RESUMED:
                return Event.ON_PAUSE;
            case STARTED:
                return Event.ON_STOP;
            default:
                return Event.ON_DESTROY;
        }
    }

    private static final class ObserverWithState {
        final LifecycleObserver observer;
        final LifecycleEventObserver adapter;
        State state;

        ObserverWithState(LifecycleObserver observer, State initial) {
            this.observer = observer;
            this.adapter = Lifecycling.lifecycleEventObserver(observer);
            this.state = initial;
        }

        void dispatch(LifecycleOwner owner, Event event) {
            state = event.getTargetState();
            adapter.onStateChanged(owner, event);
        }
    }
}
