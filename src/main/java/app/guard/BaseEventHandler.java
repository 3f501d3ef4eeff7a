/*
 * Dispatches an event to every command registered under the handler's class name. onEvent asks the
 * UserGuard command registry for the matching commands and reflectively invokes each command's
 * method on its owning registry, passing the handler itself as the single argument. The static
 * halted flag is shared by all handlers; it ends dispatch and blocks changes to enabled. The
 * static level is read once per call and decides whether dispatch goes on after a command runs.
 */
package app.guard;

import java.lang.reflect.Method;
import java.util.Iterator;

import org.userstudios.UserGuard;

public abstract class BaseEventHandler {

    public static int level;
    public static boolean halted;
    public boolean enabled;
    //处理器的类名，用于匹配命令
    public String name = this.getClass().getName();

    public BaseEventHandler() {
    }

    public void onEvent() {
        if (halted) {
            return;
        }
        // Level is copied once, so changing it while commands run does not change how this call
        // proceeds.
        int mode = level;
        //取出注册到此事件名称的命令
        Iterator iterator = UserGuard.getInstance().getCommandRegistry().findByName(this.name).iterator();

        while (true) {
            while (halted) {
                return;
            }

            if (!iterator.hasNext()) {
                return;
            }

            //从matcher，找到符合的task去执行
            GuardCommand command = (GuardCommand) iterator.next();
            if (halted) {
                return;
            }

            // Any exception from the reflective call, including one thrown inside the target
            // method, is printed and skipped, so one failing command does not stop later ones.
            try {
                if (halted) {
                    return;
                }

                //利用命令的方法和相应的实例，调用目标方法
                Method method = command.getMethod();
                EventRegistry owner = command.getOwner();
                method.invoke(owner, this);
            } catch (Exception e) {
                if (halted) {
                    return;
                }

                //处理异常
                e.printStackTrace();
                if (halted) {
                    return;
                }
                continue;
            }

            // For mode 1 to 5, the first command that runs without an exception is the last one;
            // the loop waits for halted and returns, so later matches never run. Any other level
            // runs every match.
            switch (mode) {
                case 1, 2, 3, 4, 5 -> {
                    //这些 level 值会使处理器在此处空转
                    while (!halted) {
                    }
                    return;
                }
                default -> {
                }
            }

            if (halted) {
                break;
            }
        }
    }

    public boolean isEnabled() {
        // While halted this reports true whatever the field holds.
        return !halted ? enabled : true;
    }

    public void setEnabled(boolean enabled) {
        // While halted, calls are ignored and the field keeps its old value.
        if (halted) {
            return;
        }
        this.enabled = enabled;
        if (halted) {
            return;
        }
    }
}
