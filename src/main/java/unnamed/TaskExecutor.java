package unnamed;

public interface TaskExecutor {
    void post(Runnable task);
    void flush();
}
