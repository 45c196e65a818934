// Stands in for the second copy of the ad-viewability SDK's (OMID's) AbstractAsyncTask, the task of
// MultiBinder's kind 11 queue: it works as svg.SvgTask, the first copy's.
package fetch;

public abstract class FetchTask extends svg.SvgTask {
}
