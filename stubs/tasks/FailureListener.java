// Stand-in for Play Core's OnFailureListener: told the exception of a failed task.
package tasks;

public interface FailureListener {
    void onFailure(Exception e);
}
