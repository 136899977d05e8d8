// Stand-in for a ConstraintLayout solver internal (SolverVariable, not served here): CartResponseHandler type 2 only makes an array of it.
package pools;

public class ArrayNode {
}
