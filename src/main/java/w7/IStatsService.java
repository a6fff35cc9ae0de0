package w7;

/**
 * The stats service a process registers with the call event dispatcher.
 */
public interface IStatsService {
}
