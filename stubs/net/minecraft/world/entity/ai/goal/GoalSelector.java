// Stand-in of Minecraft 1.20.1: runs goals by priority and flags, every tick.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GoalSelector {
    private final List<Entry> goals = new ArrayList<>();
    public void m_25352_(int priority, Goal goal) { goals.add(new Entry(priority, goal)); }

    public void tick() {
        for (Entry entry : goals) {
            if (entry.running && !entry.goal.m_8045_()) {
                entry.stop();
            }
        }
        for (Entry entry : goals) {
            // A running goal that shares a flag and has a larger priority number is always
            // replaced here, even when Minecraft would find it not interruptable.
            if (entry.running || goals.stream().anyMatch(other -> other.running && other.priority <= entry.priority
                    && entry.sharesFlag(other)) || !entry.goal.m_8036_()) {
                continue;
            }
            goals.stream().filter(other -> other.running && entry.sharesFlag(other)).forEach(Entry::stop);
            entry.running = true;
            entry.goal.m_8056_();
        }
        goals.stream().filter(entry -> entry.running).forEach(entry -> entry.goal.m_8037_());
    }

    private static final class Entry {
        final int priority;
        final Goal goal;
        boolean running;

        Entry(int priority, Goal goal) {
            this.priority = priority;
            this.goal = goal;
        }

        boolean sharesFlag(Entry other) { return !Collections.disjoint(goal.getFlags(), other.goal.getFlags()); }

        void stop() {
            running = false;
            goal.m_8041_();
        }
    }
}
