// Stand-in of Forge's event bus: @SubscribeEvent methods of an instance (non-static) or a class (static), and typed listeners.
package net.minecraftforge.eventbus;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private final List<Map.Entry<Class<?>, Consumer<Object>>> listeners = new ArrayList<>();

    @Override
    public void register(Object target) {
        boolean isClass = target instanceof Class;
        for (Method method : (isClass ? (Class<?>) target : target.getClass()).getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == isClass) {
                listeners.add(Map.entry(method.getParameterTypes()[0], event -> {
                    try {
                        method.invoke(isClass ? null : target, event);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e.getCause() == null ? e : e.getCause());
                    }
                }));
            }
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> listener) {
        listeners.add(Map.entry(TypeResolver.resolveRawArgument(Consumer.class, listener.getClass()),
                event -> listener.accept((T) event)));
    }

    @Override
    public boolean post(Event event) {
        // Runs listeners in registration order with no priorities; Forge sorts by EventPriority.
        for (Map.Entry<Class<?>, Consumer<Object>> listener : List.copyOf(listeners)) {
            if (listener.getKey().isInstance(event)) {
                listener.getValue().accept(event);
            }
        }
        // Always false, even for cancelable events; Forge returns whether the event was cancelled.
        return false;
    }
}
