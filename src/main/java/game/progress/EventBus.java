package game.progress;

import h.b.a.v.a.b;
import h.b.a.v.a.e_2;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The scene's layers and the named listeners called on every tick of the game.
 */
public class EventBus
{
	private static final Map<UiLayer, e_2> layers = new EnumMap<>(UiLayer.class);
	private static final Map<String, EventListener> listeners = new LinkedHashMap<>();

	static
	{
		for (UiLayer l : UiLayer.values())
			layers.put(l, new e_2());
	}

	public static int width()
	{
		return 480;
	}

	public static e_2 layer(UiLayer layer)
	{
		return layers.get(layer);
	}

	public static void add(UiLayer layer, b actor)
	{
		layer(layer).d1(actor);
	}

	public static void removeFromLayer(UiLayer layer, b actor)
	{
		if (actor.getParent() == layer(layer))
			actor.B0();
	}

	public static void clear(UiLayer layer)
	{
		layer(layer).U();
	}

	/** A listener of the same name is replaced. */
	public static void register(String name, EventListener listener)
	{
		listeners.put(name, listener);
	}

	/** One tick: each listener, dropping those that return true, then the layers' actions. */
	public static void update(float delta)
	{
		for (Map.Entry<String, EventListener> e : new ArrayList<>(listeners.entrySet()))
			if (e.getValue().update(delta))
				listeners.remove(e.getKey(), e.getValue());
		for (UiLayer l : UiLayer.values())
			layer(l).act(delta);
	}

	public interface EventListener
	{
		/** True when the listener is done. */
		boolean update(float delta);
	}
}
