package app.task;

/** Background work a card keeps a reference to (BaseCard.task). */
public interface Task {
}
