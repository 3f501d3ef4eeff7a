/*
 * Holds command owners, the commands they contribute, and event handlers, and answers lookups over
 * them. init queues four owners in pending and copies each owner's entries into loaded. findByName
 * then filters loaded by the name of each command's event, which BaseEventHandler matches against
 * its own class name. findHandler searches handlers by exact class. Once the static halted flag is
 * set, each method returns null or does nothing, so callers must expect null results.
 */
package app.guard;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import guard.ScammerLoader;

public class CommandRegistry {

    public static boolean halted;
    public static int level;

    /**
     * Commands enter loaded in the order their owners sit in pending, and dispatch runs them in
     * that order.
     */
    public ArrayList<EventRegistry> pending = new ArrayList();
    public ArrayList<GuardCommand> loaded;
    public ArrayList<BaseEventHandler> handlers;

    public CommandRegistry() {
        this.loaded = new ArrayList();
        this.handlers = new ArrayList();
    }
    /**
     * 寻找指定类型的事件处理器
     * @param type
     * @return
     */
    public BaseEventHandler findHandler(Class type) {
        if (halted) {
            return null;
        } else {
            Iterator iterator = this.handlers.iterator();

            while(true) {
                while(halted) {
                    return null;
                }

                if (!iterator.hasNext()) {
                    return null;
                }

                BaseEventHandler handler = (BaseEventHandler)iterator.next();
                if (halted) {
                    return null;
                }

                // Class.equals means an exact match, and the first such handler wins; a subclass
                // does not count, so findHandler(BaseEventHandler.class) never returns a
                // DefaultEventHandler.
                if (handler.getClass().equals(type)) {
                    return !halted ? handler : null;
                }

                if (halted) {
                    return null;
                }
            }
        }
    }

    /**
     * 初始化启动命令
     */
    public void init() {
        // If halted is set before init, pending and loaded stay empty, and every lookup finds
        // nothing.
        if (halted) {
            return;
        }
        //增加多个活动指令
        this.getPending().add(new GuardScanner());
        this.getPending().add(new ScammerLoader());
        this.getPending().add(new PunishmentListener());
        this.getPending().add(new UnbanRequestListener());
        //注册多个活动指令
        Iterator iterator = this.getPending().iterator();
        // Each call adds four new owners and all their entries again, so calling init twice
        // duplicates every command in loaded.
        while(iterator.hasNext()){
            EventRegistry registry = (EventRegistry) iterator.next();
            // Each owner's entries are added in full, so an owner listing the same command twice
            // yields two dispatches.
            this.loaded.addAll(registry.getEntries());
        }
    }

    /**
     * 按事件名称查找已加载的命令
     * @param eventName
     * @return
     */
    public List<GuardCommand> findByName(String eventName) {
        if (halted) {
            return null;
        } else {
            // A fresh list is built on each call, so callers can change the result without
            // touching loaded.
            ArrayList<GuardCommand> matches = new ArrayList();
            Iterator iterator = this.getLoaded().iterator();

            while(true) {
                while(halted) {
                    return null;
                }

                if (!iterator.hasNext()) {
                    if (!halted) {
                        return matches;
                    }

                    return null;
                }

                GuardCommand command = (GuardCommand)iterator.next();
                if (halted) {
                    return null;
                }

                //检查传入的名称是否和Command注册的事件相匹配，匹配则放入List
                if (command.getEvent().getName().equals(eventName)) {
                    if (halted) {
                        return null;
                    }

                    matches.add(command);
                    if (halted) {
                        return null;
                    }
                }
            }
        }
    }

    public ArrayList<EventRegistry> getPending() {
        // These getters hand out the live internal lists, not copies; init adds to pending through
        // this one.
        return !halted ? this.pending : null;
    }

    public ArrayList<GuardCommand> getLoaded() {
        return !halted ? this.loaded : null;
    }

    public ArrayList<BaseEventHandler> getHandlers() {
        return !halted ? this.handlers : null;
    }
}
