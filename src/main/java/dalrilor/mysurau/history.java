package dalrilor.mysurau;

/** The history module: the other modules only hold it as a field type; nothing calls into it. */
public class history {
}
