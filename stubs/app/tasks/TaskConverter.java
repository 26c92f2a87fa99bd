// Stand-in for Google Play services tasks (not available here): turns a value into a task (a continuation).
package app.tasks;

public interface TaskConverter {
    Task toTask(Object obj);
}
