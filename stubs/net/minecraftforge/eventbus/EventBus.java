package net.minecraftforge.eventbus;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraftforge.eventbus.api.SubscribeEvent;

// Stand-in for Forge's event bus: calls the static @SubscribeEvent methods of registered classes, by priority.
public class EventBus {

    private final List<Method> listeners = new ArrayList<>();

    public void register(Class<?> listenerClass) {
        for (Method method : listenerClass.getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class)) listeners.add(method);
        }
        listeners.sort(Comparator.comparing(method -> method.getAnnotation(SubscribeEvent.class).priority()));
    }

    public void post(Object event) {
        // Runs every matching listener; Forge's bus skips listeners that don't receive canceled
        // events once an event is canceled.
        for (Method listener : listeners) {
            if (!listener.getParameterTypes()[0].isInstance(event)) continue;
            try {
                listener.invoke(null, event);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
