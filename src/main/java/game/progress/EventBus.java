/*
 * Keeps one Group per UiLayer, created once in the static block, and a name-keyed table of tick
 * listeners. A tick runs the listeners in registration order, then lets every layer act. width()
 * is a fixed 480.
 */
package game.progress;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The scene's layers and the named listeners called on every tick of the game.
 */
public class EventBus
{
	private static final Map<UiLayer, Group> layers = new EnumMap<>(UiLayer.class);
	private static final Map<String, EventListener> listeners = new LinkedHashMap<>();

	static
	{
		for (UiLayer l : UiLayer.values())
			layers.put(l, new Group());
	}

	public static int width()
	{
		return 480;
	}

	public static Group layer(UiLayer layer)
	{
		return layers.get(layer);
	}

	public static void add(UiLayer layer, Actor actor)
	{
		layer(layer).addActor(actor);
	}

	public static void removeFromLayer(UiLayer layer, Actor actor)
	{
		// Removes the actor only when it is a direct child of that layer; otherwise it stays where
		// it is.
		if (actor.getParent() == layer(layer))
			actor.remove();
	}

	public static void clear(UiLayer layer)
	{
		layer(layer).clear();
	}

	/** A listener of the same name is replaced. */
	public static void register(String name, EventListener listener)
	{
		listeners.put(name, listener);
	}

	/** One tick: each listener, dropping those that return true, then the layers' actions. */
	public static void update(float delta)
	{
		// Iterating a copy lets listeners register or finish during the loop. remove(key, value)
		// drops only this same listener, so one newly registered under the name survives.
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
