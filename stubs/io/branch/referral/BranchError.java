package io.branch.referral;

/** Stand-in for the Branch SDK's session error (see Branch); the stand-in's session never fails. */
public class BranchError {
}
